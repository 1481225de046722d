/*
 * Binds the activity_guide_and_clinical layout: two included layouts, wrapped as
 * BaseRefreshActivityBinding and BaseTitleLayoutBinding, plus the tvChoice and tvDepart texts and
 * a plain View, all found under a ConstraintLayout root. inflate always finishes in bind, which
 * checks five ids in order and throws on the first absent one before any instance exists.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;

public final class ActivityGuideAndClinicalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRefreshActivityBinding baseRefresh;

  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvChoice;

  @NonNull
  public final TextView tvDepart;

  /**
   * Typed as plain View and looked up under the id view, so any view class at that id satisfies
   * the binding.
   */
  @NonNull
  public final View view;

  private ActivityGuideAndClinicalBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRefreshActivityBinding baseRefresh,
      @NonNull BaseTitleLayoutBinding titleLayout, @NonNull TextView tvChoice,
      @NonNull TextView tvDepart, @NonNull View view) {
    this.rootView = rootView;
    this.baseRefresh = baseRefresh;
    this.titleLayout = titleLayout;
    this.tvChoice = tvChoice;
    this.tvDepart = tvDepart;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideAndClinicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideAndClinicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so parent only supplies layout params; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide_and_clinical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideAndClinicalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is updated before every lookup so the throw below reports the view that was missing.
    missingId: {
      id = R.id.base_refresh;
      View baseRefresh = rootView.findViewById(id);
      if (baseRefresh == null) {
        break missingId;
      }
      // Wraps the included refresh layout as soon as it is found, before the title and text views
      // are checked.
      BaseRefreshActivityBinding binding_baseRefresh = BaseRefreshActivityBinding.bind(baseRefresh);

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_choice;
      TextView tvChoice = rootView.findViewById(id);
      if (tvChoice == null) {
        break missingId;
      }

      id = R.id.tv_depart;
      TextView tvDepart = rootView.findViewById(id);
      if (tvDepart == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root cast requires a ConstraintLayout.
      return new ActivityGuideAndClinicalBinding((ConstraintLayout) rootView, binding_baseRefresh,
          binding_titleLayout, tvChoice, tvDepart, view);
    }
    // The resource name, such as one ending in id/tv_depart, makes the exception point at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
