/*
 * Binds three views of the fragment_news layout to final fields: a plain View named line, a
 * SlidingTabLayout and a NoScrollViewPager. The inflate overloads inflate the layout and pass its
 * root to bind. bind checks line, tab_layout and vpNews in that order, then throws a
 * NullPointerException naming the first absent one. The root must also be a ConstraintLayout for
 * the cast in bind to succeed.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.white.med.R;
import com.white.med.widget.view.NoScrollViewPager;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager vpNews;

  private FragmentNewsBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull SlidingTabLayout tabLayout, @NonNull NoScrollViewPager vpNews) {
    this.rootView = rootView;
    this.line = line;
    this.tabLayout = tabLayout;
    this.vpNews = vpNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, not to inflate, so the value handed to bind is the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block works as in the other bind methods. If tab_layout is absent, line has been
    // found, the break leaves id at R.id.tab_layout, and that name goes into the exception
    // message.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // This ID is written in camelCase in the layout, while the other IDs use snake_case. The
      // lookup depends on that exact spelling.
      id = R.id.vpNews;
      NoScrollViewPager vpNews = rootView.findViewById(id);
      if (vpNews == null) {
        break missingId;
      }

      return new FragmentNewsBinding((ConstraintLayout) rootView, line, tabLayout, vpNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
