/*
 * Binds the activity_article_case_list layout, which holds a SlidingTabLayout and a
 * NoScrollViewPager among its views. inflate produces the tree, and bind looks up six children by
 * ID in a fixed order, then stores them with the ConstraintLayout root in final public fields.
 * Binding fails as a whole with a NullPointerException that names the first ID it could not find.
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

public final class ActivityArticleCaseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is declared as TextView, so any TextView subclass under ed_search satisfies the
   * lookup. Callers get only TextView methods from it unless they cast.
   */
  @NonNull
  public final TextView edSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityArticleCaseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView edSearch, @NonNull ImageView ivBack, @NonNull View line,
      @NonNull LinearLayout searchLayout, @NonNull SlidingTabLayout tabLayout,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivBack = ivBack;
    this.line = line;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleCaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view manually when asked. The parent only
    // contributes layout params, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_article_case_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleCaseListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before calling findViewById, which searches the root and all its
    // descendants. A break leaves id pointing at the lookup that failed; for example, if
    // tab_layout is absent, view_pager is never checked.
    missingId: {
      id = R.id.ed_search;
      TextView edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      id = R.id.view_pager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new ActivityArticleCaseListBinding((ConstraintLayout) rootView, edSearch, ivBack, line,
          searchLayout, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
