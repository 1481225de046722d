/*
 * Holds checked references to the views of the activity_full_super_player layout: a JzvdStd video
 * view, a TCHeartLayout, back, follow, share and zan image views, a rounded head image, an info
 * ConstraintLayout, and tvName, tvTitle, tvShareNum and tvZanNum texts. Callers get an instance
 * from either inflate overload or by handing an existing root to bind, and inflate always hands
 * its result to bind. bind checks twelve ids in a fixed order and throws on the first absent one,
 * so a successful return means every field is non-null.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.makeramen.roundedimageview.RoundedImageView;
import com.white.med.R;
import com.white.med.util.like.TCHeartLayout;

public final class ActivityFullSuperPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TCHeartLayout heartLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final JzvdStd jzVideo;

  /**
   * Bound from the tv_nick id, so a layout change must keep tv_nick even though the field is named
   * tvName.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZanNum;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityFullSuperPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFollow, @NonNull ImageView btnShare, @NonNull TCHeartLayout heartLayout,
      @NonNull ConstraintLayout infoLayout, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivHead, @NonNull ImageView ivZan, @NonNull JzvdStd jzVideo,
      @NonNull TextView tvName, @NonNull TextView tvShareNum, @NonNull TextView tvTitle,
      @NonNull TextView tvZanNum) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnShare = btnShare;
    this.heartLayout = heartLayout;
    this.infoLayout = infoLayout;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivZan = ivZan;
    this.jzVideo = jzVideo;
    this.tvName = tvName;
    this.tvShareNum = tvShareNum;
    this.tvTitle = tvTitle;
    this.tvZanNum = tvZanNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullSuperPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullSuperPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; passing parent only lets the inflater derive layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_full_super_player, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullSuperPlayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each step records its id before the lookup, so a break carries the failing id out of the
    // block.
    missingId: {
      id = R.id.btn_follow;
      ImageView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.heart_layout;
      TCHeartLayout heartLayout = rootView.findViewById(id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = rootView.findViewById(id);
      if (ivZan == null) {
        break missingId;
      }

      // This id is jzVideo in camel case, unlike the snake_case ids around it; it must match the
      // layout exactly.
      id = R.id.jzVideo;
      JzvdStd jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = rootView.findViewById(id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zan_num;
      TextView tvZanNum = rootView.findViewById(id);
      if (tvZanNum == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityFullSuperPlayerBinding((ConstraintLayout) rootView, btnFollow, btnShare,
          heartLayout, infoLayout, ivBack, ivHead, ivZan, jzVideo, tvName, tvShareNum, tvTitle,
          tvZanNum);
    }
    // Turns the numeric id into its package:id/entry name, so the message names the view, for
    // example ending in id/tv_nick when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
