/*
 * Wraps the layout_live_pusher_info_audience layout, whose RelativeLayout root contains a
 * RoundedImageView anchor_iv_head_icon, a TextView anchor_tv_broadcasting_time and an ImageView
 * btn_follow. inflate builds the view tree and delegates to bind. bind checks the three ids in
 * that order and either constructs the binding with all of them or throws a NullPointerException
 * naming the first absent id.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.white.med.R;

public final class LayoutLivePusherInfoAudienceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares its id with the ImageView field in LayoutLivePusherInfoBinding, but here the view must
   * be a RoundedImageView.
   */
  @NonNull
  public final RoundedImageView anchorIvHeadIcon;

  @NonNull
  public final TextView anchorTvBroadcastingTime;

  @NonNull
  public final ImageView btnFollow;

  private LayoutLivePusherInfoAudienceBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView anchorIvHeadIcon, @NonNull TextView anchorTvBroadcastingTime,
      @NonNull ImageView btnFollow) {
    this.rootView = rootView;
    this.anchorIvHeadIcon = anchorIvHeadIcon;
    this.anchorTvBroadcastingTime = anchorTvBroadcastingTime;
    this.btnFollow = btnFollow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePusherInfoAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePusherInfoAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater compute layout params for the RelativeLayout root without attaching
    // it. Attachment, if requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_pusher_info_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePusherInfoAudienceBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error below.
    int id;
    missingId: {
      RoundedImageView anchorIvHeadIcon = rootView.findViewById(R.id.anchor_iv_head_icon);
      if (anchorIvHeadIcon == null) {
        id = R.id.anchor_iv_head_icon;
        break missingId;
      }

      TextView anchorTvBroadcastingTime = rootView.findViewById(R.id.anchor_tv_broadcasting_time);
      if (anchorTvBroadcastingTime == null) {
        id = R.id.anchor_tv_broadcasting_time;
        break missingId;
      }

      ImageView btnFollow = rootView.findViewById(R.id.btn_follow);
      if (btnFollow == null) {
        id = R.id.btn_follow;
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind must receive the layout's root itself. Any
      // other view type throws ClassCastException here.
      return new LayoutLivePusherInfoAudienceBinding((RelativeLayout) rootView, anchorIvHeadIcon,
          anchorTvBroadcastingTime, btnFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
