/*
 * Binds the views of activity_video_details to typed final fields. bind checks the required ids
 * one by one and fails at the first missing one. It also wraps the title_layout view in a
 * BaseTitleLayoutBinding. The two inflate overloads inflate the layout and then route it through
 * bind.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.white.med.R;

public final class ActivityVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * titleLayout holds a nested binding of the included title layout, not a View.
   */
  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvZan;

  private ActivityVideoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ConstraintLayout cLayout,
      @NonNull JzvdStd jzVideo, @NonNull View line, @NonNull RecyclerView rvComment,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull BaseTitleLayoutBinding titleLayout,
      @NonNull TextView tvDuration, @NonNull TextView tvName, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cLayout = cLayout;
    this.jzVideo = jzVideo;
    this.line = line;
    this.rvComment = rvComment;
    this.srlRefresh = srlRefresh;
    this.titleLayout = titleLayout;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned root is the layout root and not parent.
    // Attaching is done separately below, and a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Every failed lookup breaks to the throw after this block, with id still set to the id that
    // failed.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // cLayout is the root itself, not a looked-up child, so it is the same object that getRoot
      // returns. A root that is not a ConstraintLayout throws ClassCastException here, after
      // bottom_layout has already been found.
      ConstraintLayout cLayout = (ConstraintLayout) rootView;

      id = R.id.jz_video;
      JzvdStd jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // This runs only after the null check above. The nested binding then checks its own views.
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      // This return is reached only when every required view was found.
      return new ActivityVideoDetailsBinding((ConstraintLayout) rootView, bottomLayout, cLayout,
          jzVideo, line, rvComment, srlRefresh, binding_titleLayout, tvDuration, tvName, tvZan);
    }
    // The numeric id of the first missing view is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
