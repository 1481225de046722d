/*
 * Binds the activity_src layout, which uses the same view IDs as the sp screen except that the
 * pager is vp_src. Inflation delegates to bind, which resolves line, tab_layout, title_layout and
 * vp_src in that order. bind turns the title view into its nested binding and throws for the first
 * ID that has no view.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.white.med.R;

public final class ActivitySrcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  /**
   * Looked up under vp_src and cast to the androidx ViewPager class.
   */
  @NonNull
  public final ViewPager vpSrc;

  private ActivitySrcBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull SlidingTabLayout tabLayout, @NonNull BaseTitleLayoutBinding titleLayout,
      @NonNull ViewPager vpSrc) {
    this.rootView = rootView;
    this.line = line;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.vpSrc = vpSrc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySrcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root stays detached until the caller adds it to a view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_src, parent, false);
    // addView runs after an unattached inflate, so the parent's layout parameters still apply
    // while bind receives the inflated root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySrcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Hands the included layout's own lookups to BaseTitleLayoutBinding.bind.
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      id = R.id.vp_src;
      ViewPager vpSrc = (ViewPager) rootView.findViewById(id);
      if (vpSrc == null) {
        break missingId;
      }

      return new ActivitySrcBinding((ConstraintLayout) rootView, line, tabLayout, binding_titleLayout,
          vpSrc);
    }
    // id still holds the last ID searched, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
