/*
 * Exposes the views of layout_live_pusher_info: a RelativeLayout root with two ImageViews
 * (anchor_iv_head_icon, anchor_iv_record_ball) and two TextViews (anchor_tv_broadcasting_time,
 * anchor_tv_member_counts). The inflate overloads create the tree and call bind, and bind can also
 * be given an existing view. Every field is final and non-null once construction succeeds, so
 * callers need no null checks after bind returns.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;

public final class LayoutLivePusherInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain ImageView here, while the audience binding expects a RoundedImageView for the
   * same id.
   */
  @NonNull
  public final ImageView anchorIvHeadIcon;

  @NonNull
  public final ImageView anchorIvRecordBall;

  @NonNull
  public final TextView anchorTvBroadcastingTime;

  @NonNull
  public final TextView anchorTvMemberCounts;

  private LayoutLivePusherInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView anchorIvHeadIcon, @NonNull ImageView anchorIvRecordBall,
      @NonNull TextView anchorTvBroadcastingTime, @NonNull TextView anchorTvMemberCounts) {
    this.rootView = rootView;
    this.anchorIvHeadIcon = anchorIvHeadIcon;
    this.anchorIvRecordBall = anchorIvRecordBall;
    this.anchorTvBroadcastingTime = anchorTvBroadcastingTime;
    this.anchorTvMemberCounts = anchorTvMemberCounts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePusherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePusherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind expects. With
    // true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.layout_live_pusher_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePusherInfoBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error below.
    int id;
    // Lookups run in the order of the fields. For example, if anchor_iv_record_ball and
    // anchor_tv_member_counts are both missing, only anchor_iv_record_ball appears in the
    // exception.
    missingId: {
      ImageView anchorIvHeadIcon = rootView.findViewById(R.id.anchor_iv_head_icon);
      if (anchorIvHeadIcon == null) {
        id = R.id.anchor_iv_head_icon;
        break missingId;
      }

      ImageView anchorIvRecordBall = rootView.findViewById(R.id.anchor_iv_record_ball);
      if (anchorIvRecordBall == null) {
        id = R.id.anchor_iv_record_ball;
        break missingId;
      }

      TextView anchorTvBroadcastingTime = rootView.findViewById(R.id.anchor_tv_broadcasting_time);
      if (anchorTvBroadcastingTime == null) {
        id = R.id.anchor_tv_broadcasting_time;
        break missingId;
      }

      TextView anchorTvMemberCounts = rootView.findViewById(R.id.anchor_tv_member_counts);
      if (anchorTvMemberCounts == null) {
        id = R.id.anchor_tv_member_counts;
        break missingId;
      }

      return new LayoutLivePusherInfoBinding((RelativeLayout) rootView, anchorIvHeadIcon,
          anchorIvRecordBall, anchorTvBroadcastingTime, anchorTvMemberCounts);
    }
    // Resources.getResourceName throws NotFoundException if the id is unknown to the view's
    // resources, and that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
