/*
 * Wraps the fragment_home layout with typed fields for the search text, edit and filter icons, a
 * divider, the search row, the tab strip and the home pager. Either inflate overload inflates the
 * layout and hands its root to bind, or a caller can bind a root inflated elsewhere. bind checks
 * that each of the seven children is present, in a fixed order, before constructing the binding;
 * the first one missing ends the search with an exception carrying its resource name.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView edSearch;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager vpHome;

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView edSearch,
      @NonNull ImageView ivEdit, @NonNull ImageView ivScreen, @NonNull View line,
      @NonNull LinearLayout searchLayout, @NonNull SlidingTabLayout tabLayout,
      @NonNull NoScrollViewPager vpHome) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivEdit = ivEdit;
    this.ivScreen = ivScreen;
    this.line = line;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself; the parent is still
    // passed for its layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the current search, so breaking out leaves it naming the view that
    // was absent; if only vp_home were missing, all six earlier lookups would succeed and the
    // message would name vp_home.
    missingId: {
      id = R.id.ed_search;
      TextView edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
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

      id = R.id.vp_home;
      NoScrollViewPager vpHome = rootView.findViewById(id);
      if (vpHome == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, edSearch, ivEdit, ivScreen, line,
          searchLayout, tabLayout, vpHome);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
