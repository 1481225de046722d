/*
 * Wraps the fragment_course layout so callers reach its search bar, filter icon, divider, tab
 * strip and pager through typed fields rather than repeated id lookups. Either inflate overload
 * inflates the layout and hands its root to bind, and bind can also be called directly on a view
 * already inflated from that layout. bind looks up every required child once and either builds the
 * immutable binding or throws, naming the first id it could not find.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.white.med.R;
import com.white.med.widget.view.NoScrollViewPager;

public final class FragmentCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView edSearch;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager vpCourse;

  /**
   * Private, so an instance exists only after bind has found every child non-null.
   */
  private FragmentCourseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView edSearch,
      @NonNull ImageView ivScreen, @NonNull View line, @NonNull LinearLayout searchLayout,
      @NonNull SlidingTabLayout tabLayout, @NonNull NoScrollViewPager vpCourse) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivScreen = ivScreen;
    this.line = line;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.vpCourse = vpCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind needs; the parent is still passed so its layout params are applied, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    // A caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view; e.g.
    // if ed_search is found but iv_screen is not, the message reports iv_screen and the later ids
    // are never searched.
    missingId: {
      id = R.id.ed_search;
      TextView edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      ImageView ivScreen = rootView.findViewById(id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_course;
      NoScrollViewPager vpCourse = rootView.findViewById(id);
      if (vpCourse == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentCourseBinding((ConstraintLayout) rootView, edSearch, ivScreen, line,
          searchLayout, tabLayout, vpCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
