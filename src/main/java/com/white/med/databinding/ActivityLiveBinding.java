/*
 * Holds checked references to the views of the activity_live layout: a TXCloudVideoView, start and
 * close buttons, share, camera-switch and cover-switch image views, an etLiveRoomName EditText, a
 * roomCover image and a layoutTitle ConstraintLayout. Both inflate overloads end in bind. bind
 * looks up ten ids in a fixed order and throws on the first absent one, naming its resource. Only
 * when every lookup succeeds does bind call the private constructor. The title area is bound as a
 * plain ConstraintLayout under layout_title rather than as an included binding.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.white.med.R;

public final class ActivityLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The generic findViewById result is cast to TXCloudVideoView on assignment, so a different view
   * class at anchor_video_view throws ClassCastException.
   */
  @NonNull
  public final TXCloudVideoView anchorVideoView;

  @NonNull
  public final Button btnCloseLive;

  @NonNull
  public final ImageView btnShareMoments;

  @NonNull
  public final ImageView btnShareWx;

  @NonNull
  public final Button btnStartRoom;

  @NonNull
  public final ImageView btnSwitchCam;

  @NonNull
  public final ImageView btnSwitchCover;

  @NonNull
  public final EditText etLiveRoomName;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final ImageView roomCover;

  private ActivityLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TXCloudVideoView anchorVideoView, @NonNull Button btnCloseLive,
      @NonNull ImageView btnShareMoments, @NonNull ImageView btnShareWx,
      @NonNull Button btnStartRoom, @NonNull ImageView btnSwitchCam,
      @NonNull ImageView btnSwitchCover, @NonNull EditText etLiveRoomName,
      @NonNull ConstraintLayout layoutTitle, @NonNull ImageView roomCover) {
    this.rootView = rootView;
    this.anchorVideoView = anchorVideoView;
    this.btnCloseLive = btnCloseLive;
    this.btnShareMoments = btnShareMoments;
    this.btnShareWx = btnShareWx;
    this.btnStartRoom = btnStartRoom;
    this.btnSwitchCam = btnSwitchCam;
    this.btnSwitchCover = btnSwitchCover;
    this.etLiveRoomName = etLiveRoomName;
    this.layoutTitle = layoutTitle;
    this.roomCover = roomCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root carries no parent layout params until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false regardless of attachToParent; parent is passed only for layout params.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id tracks the current lookup so a break leaves with the id of the missing view.
    missingId: {
      id = R.id.anchor_video_view;
      TXCloudVideoView anchorVideoView = rootView.findViewById(id);
      if (anchorVideoView == null) {
        break missingId;
      }

      id = R.id.btn_close_live;
      Button btnCloseLive = rootView.findViewById(id);
      if (btnCloseLive == null) {
        break missingId;
      }

      id = R.id.btn_share_moments;
      ImageView btnShareMoments = rootView.findViewById(id);
      if (btnShareMoments == null) {
        break missingId;
      }

      id = R.id.btn_share_wx;
      ImageView btnShareWx = rootView.findViewById(id);
      if (btnShareWx == null) {
        break missingId;
      }

      id = R.id.btn_start_room;
      Button btnStartRoom = rootView.findViewById(id);
      if (btnStartRoom == null) {
        break missingId;
      }

      id = R.id.btn_switch_cam;
      ImageView btnSwitchCam = rootView.findViewById(id);
      if (btnSwitchCam == null) {
        break missingId;
      }

      id = R.id.btn_switch_cover;
      ImageView btnSwitchCover = rootView.findViewById(id);
      if (btnSwitchCover == null) {
        break missingId;
      }

      id = R.id.et_live_room_name;
      EditText etLiveRoomName = rootView.findViewById(id);
      if (etLiveRoomName == null) {
        break missingId;
      }

      // Looked up as a ConstraintLayout under layout_title, unlike the title_layout include that
      // other screens here wrap in BaseTitleLayoutBinding.
      id = R.id.layout_title;
      ConstraintLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.room_cover;
      ImageView roomCover = rootView.findViewById(id);
      if (roomCover == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityLiveBinding((ConstraintLayout) rootView, anchorVideoView, btnCloseLive,
          btnShareMoments, btnShareWx, btnStartRoom, btnSwitchCam, btnSwitchCover, etLiveRoomName,
          layoutTitle, roomCover);
    }
    // The package:id/entry name makes the message identify the view, for example ending in
    // id/room_cover when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
