/*
 * Binds the survey-details layout: a Button, a RoundedImageView, a RecyclerView, three TextViews
 * and an included title layout held as a nested binding. Either inflate overload yields a root
 * that bind scans in seven fixed steps. Each step stores its ID in id before the lookup, so when
 * one returns null, the thrown NullPointerException names the right view.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.white.med.R;

public final class ActivitySurveyDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as Button, which is narrower than TextView, so a plain TextView under btn_submit
   * fails the cast in bind.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  /**
   * A TextView under title_name, separate from the included layout bound as titleLayout.
   */
  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvEnterprise;

  @NonNull
  public final TextView tvTime;

  private ActivitySurveyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull RoundedImageView ivLogo,
      @NonNull RecyclerView recyclerView, @NonNull BaseTitleLayoutBinding titleLayout,
      @NonNull TextView titleName, @NonNull TextView tvEnterprise, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivLogo = ivLogo;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.tvEnterprise = tvEnterprise;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches manually, so the view returned by inflate and passed to
    // bind is the layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_survey_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundedImageView ivLogo = (RoundedImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is built only after title_layout is confirmed present.
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      id = R.id.title_name;
      TextView titleName = (TextView) rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_enterprise;
      TextView tvEnterprise = (TextView) rootView.findViewById(id);
      if (tvEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; each argument lines up with the constructor
      // parameter of the same name.
      return new ActivitySurveyDetailsBinding((ConstraintLayout) rootView, btnSubmit, ivLogo,
          recyclerView, binding_titleLayout, titleName, tvEnterprise, tvTime);
    }
    // Example: when tv_enterprise is the first missing view, id still holds R.id.tv_enterprise,
    // and tv_time is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
