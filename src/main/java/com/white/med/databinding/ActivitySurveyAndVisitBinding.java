/*
 * Binds the survey-and-visit layout, whose root is a LinearLayout, so getRoot returns
 * LinearLayout. bind finds a RoundedImageView and two included layouts, and wraps each included
 * view in its own binding object before building the instance.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.white.med.R;

public final class ActivitySurveyAndVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivTop;

  /**
   * Same BaseRefreshActivityBinding type as the search screen, but here the view is looked up
   * under refresh_layout, not base_refresh.
   */
  @NonNull
  public final BaseRefreshActivityBinding refreshLayout;

  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  private ActivitySurveyAndVisitBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivTop, @NonNull BaseRefreshActivityBinding refreshLayout,
      @NonNull BaseTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyAndVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyAndVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; with attachToParent true, the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_survey_and_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyAndVisitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_top;
      RoundedImageView ivTop = (RoundedImageView) rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Found as a plain View; its own children come from the nested bind call below.
      View refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }
      BaseRefreshActivityBinding binding_refreshLayout = BaseRefreshActivityBinding.bind(refreshLayout);

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      // The root cast is to LinearLayout; a root of any other type throws ClassCastException.
      return new ActivitySurveyAndVisitBinding((LinearLayout) rootView, ivTop,
          binding_refreshLayout, binding_titleLayout);
    }
    // Example: if refresh_layout is missing, the exception names it and title_layout is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
