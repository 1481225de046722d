/*
 * Binds the views of activity_visit_details to typed final fields. Construction runs through bind,
 * either directly or after one of the inflate overloads. bind looks up each required id in order
 * and throws, naming the first one it cannot find. The included title_layout is wrapped in its own
 * BaseTitleLayoutBinding, and the root must be a ConstraintLayout because of the final cast.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.white.med.R;

public final class ActivityVisitDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvEnterprise;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final WebView webView;

  private ActivityVisitDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFeedback, @NonNull RoundedImageView ivLogo,
      @NonNull BaseTitleLayoutBinding titleLayout, @NonNull TextView titleName,
      @NonNull TextView tvEnterprise, @NonNull TextView tvTime, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.ivLogo = ivLogo;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.tvEnterprise = tvEnterprise;
    this.tvTime = tvTime;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attachToRoot is false. Adding to the
    // parent happens afterwards, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_visit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A null lookup breaks to the throw below, and id then names the view that was missing. For
    // example, if both iv_logo and web_view are absent, iv_logo is reported, because it is checked
    // first.
    missingId: {
      id = R.id.btn_feedback;
      Button btnFeedback = rootView.findViewById(id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundedImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is built only from a non-null view, and it runs its own lookups inside
      // that included layout.
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_enterprise;
      TextView tvEnterprise = rootView.findViewById(id);
      if (tvEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // This is reached only once every lookup succeeded. rootView is cast without a check, so a
      // root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityVisitDetailsBinding((ConstraintLayout) rootView, btnFeedback, ivLogo,
          binding_titleLayout, titleName, tvEnterprise, tvTime, webView);
    }
    // Reached only by a break. It reports the resource name of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
