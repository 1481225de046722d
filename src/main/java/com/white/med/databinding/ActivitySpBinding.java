/*
 * Binds the activity_sp layout: a plain View under line, a SlidingTabLayout, an included title
 * layout wrapped in its own binding, and a ViewPager. inflate builds the tree and delegates to
 * bind. bind fails fast with a NullPointerException that carries the resource name of the first ID
 * it cannot find.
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

public final class ActivitySpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Wraps the included title layout view; BaseTitleLayoutBinding.bind builds it only after that
   * view is found.
   */
  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  @NonNull
  public final ViewPager vpSp;

  private ActivitySpBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull SlidingTabLayout tabLayout, @NonNull BaseTitleLayoutBinding titleLayout,
      @NonNull ViewPager vpSp) {
    this.rootView = rootView;
    this.line = line;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.vpSp = vpSp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The cast throws ClassCastException if the view under tab_layout is not a SlidingTabLayout,
      // because bind checks only for null, never the type.
      SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      id = R.id.vp_sp;
      ViewPager vpSp = (ViewPager) rootView.findViewById(id);
      if (vpSp == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root itself must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySpBinding((ConstraintLayout) rootView, line, tabLayout, binding_titleLayout,
          vpSp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
