/*
 * Gives typed, final references to the views of the activity_t_c_camera_anchor layout, so callers
 * reach them without their own findViewById calls. Callers either inflate the layout through one
 * of the inflate methods or pass an already inflated root to bind. bind looks up every required id
 * in a fixed order and stops at the first one that is absent, throwing an exception that names it.
 * When all are found, the private constructor stores them. Two entries, layoutLivePusherInfo and
 * livePusher, are not views but bindings of their own, built from the views found under their ids.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.liteav.audiosettingkit.AudioEffectPanel;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.white.med.R;
import com.white.med.util.like.TCHeartLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so the
 * references never change after construction, and bind's checks mean none of them is null.
 */
public final class ActivityTCCameraAnchorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It holds the same object as the public rlRoot field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AudioEffectPanel anchorAudioControl;

  @NonNull
  public final DanmakuView anchorDanmakuView;

  @NonNull
  public final RelativeLayout anchorRlControllLayer;

  @NonNull
  public final RecyclerView anchorRvAvatar;

  @NonNull
  public final TXCloudVideoView anchorVideoView;

  @NonNull
  public final Button beautyBtn;

  @NonNull
  public final BeautyPanel beautyPanel;

  @NonNull
  public final SeekBar beautySeekbar;

  @NonNull
  public final Button btnAudioCtrl;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnKickOut1;

  @NonNull
  public final Button btnKickOut2;

  @NonNull
  public final Button btnKickOut3;

  @NonNull
  public final Button btnMessageInput;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnSuspend;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final TCHeartLayout heartLayout;

  @NonNull
  public final ListView imMsgListview;

  @NonNull
  public final LinearLayout layoutFaceBeauty;

  /**
   * This is a nested binding, not a view. Its views are reached through its own fields, and it was
   * built from the view bind found under layout_live_pusher_info.
   */
  @NonNull
  public final LayoutLivePusherInfoBinding layoutLivePusherInfo;

  /**
   * This is also a nested binding, built from the view bind found under live_pusher.
   */
  @NonNull
  public final LayoutLivePusherBinding livePusher;

  @NonNull
  public final FrameLayout loadingBackground1;

  @NonNull
  public final FrameLayout loadingBackground2;

  @NonNull
  public final FrameLayout loadingBackground3;

  @NonNull
  public final ImageView loadingImageview1;

  @NonNull
  public final ImageView loadingImageview2;

  @NonNull
  public final ImageView loadingImageview3;

  /**
   * This is not a child looked up by id. bind sets it to the root view itself, so rlRoot ==
   * getRoot() always holds.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final Button switchCam;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final TextView tvUserNum;

  @NonNull
  public final TXCloudVideoView videoPlayer1;

  @NonNull
  public final TXCloudVideoView videoPlayer2;

  @NonNull
  public final TXCloudVideoView videoPlayer3;

  /**
   * The constructor does no checking of its own and relies on bind having rejected nulls.
   * Arguments arrive in the same order as the fields, so reordering parameters here means
   * reordering the call in bind.
   */
  private ActivityTCCameraAnchorBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioEffectPanel anchorAudioControl, @NonNull DanmakuView anchorDanmakuView,
      @NonNull RelativeLayout anchorRlControllLayer, @NonNull RecyclerView anchorRvAvatar,
      @NonNull TXCloudVideoView anchorVideoView, @NonNull Button beautyBtn,
      @NonNull BeautyPanel beautyPanel, @NonNull SeekBar beautySeekbar,
      @NonNull Button btnAudioCtrl, @NonNull Button btnClose, @NonNull Button btnKickOut1,
      @NonNull Button btnKickOut2, @NonNull Button btnKickOut3, @NonNull Button btnMessageInput,
      @NonNull Button btnShare, @NonNull Button btnSuspend, @NonNull FrameLayout frameLayout1,
      @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3,
      @NonNull TCHeartLayout heartLayout, @NonNull ListView imMsgListview,
      @NonNull LinearLayout layoutFaceBeauty, @NonNull LayoutLivePusherInfoBinding layoutLivePusherInfo,
      @NonNull LayoutLivePusherBinding livePusher, @NonNull FrameLayout loadingBackground1,
      @NonNull FrameLayout loadingBackground2, @NonNull FrameLayout loadingBackground3,
      @NonNull ImageView loadingImageview1, @NonNull ImageView loadingImageview2,
      @NonNull ImageView loadingImageview3, @NonNull RelativeLayout rlRoot,
      @NonNull Button switchCam, @NonNull LinearLayout toolBar, @NonNull TextView tvUserNum,
      @NonNull TXCloudVideoView videoPlayer1, @NonNull TXCloudVideoView videoPlayer2,
      @NonNull TXCloudVideoView videoPlayer3) {
    this.rootView = rootView;
    this.anchorAudioControl = anchorAudioControl;
    this.anchorDanmakuView = anchorDanmakuView;
    this.anchorRlControllLayer = anchorRlControllLayer;
    this.anchorRvAvatar = anchorRvAvatar;
    this.anchorVideoView = anchorVideoView;
    this.beautyBtn = beautyBtn;
    this.beautyPanel = beautyPanel;
    this.beautySeekbar = beautySeekbar;
    this.btnAudioCtrl = btnAudioCtrl;
    this.btnClose = btnClose;
    this.btnKickOut1 = btnKickOut1;
    this.btnKickOut2 = btnKickOut2;
    this.btnKickOut3 = btnKickOut3;
    this.btnMessageInput = btnMessageInput;
    this.btnShare = btnShare;
    this.btnSuspend = btnSuspend;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.heartLayout = heartLayout;
    this.imMsgListview = imMsgListview;
    this.layoutFaceBeauty = layoutFaceBeauty;
    this.layoutLivePusherInfo = layoutLivePusherInfo;
    this.livePusher = livePusher;
    this.loadingBackground1 = loadingBackground1;
    this.loadingBackground2 = loadingBackground2;
    this.loadingBackground3 = loadingBackground3;
    this.loadingImageview1 = loadingImageview1;
    this.loadingImageview2 = loadingImageview2;
    this.loadingImageview3 = loadingImageview3;
    this.rlRoot = rlRoot;
    this.switchCam = switchCam;
    this.toolBar = toolBar;
    this.tvUserNum = tvUserNum;
    this.videoPlayer1 = videoPlayer1;
    this.videoPlayer2 = videoPlayer2;
    this.videoPlayer3 = videoPlayer3;
  }

  /**
   * Returns the RelativeLayout that bind received. The same object is also held by rlRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This delegates with no parent and no attaching. With a null parent, LayoutInflater has no
   * parent from which to build layout params for the root's layout_* attributes.
   */
  @NonNull
  public static ActivityTCCameraAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is always called with attachToRoot false, so the parent only supplies layout params.
   * Attaching is done afterwards with addView so that root stays the layout's own root. Had
   * attachToRoot been true, LayoutInflater would return the parent, and bind would then cast the
   * wrong view.
   */
  @NonNull
  public static ActivityTCCameraAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_t_c_camera_anchor, parent, false);
    // If attachToParent is true, parent must not be null: addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated layout goes through the same checks as a view handed to bind directly, so a
    // layout that lacks one of the ids fails here too.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and must be a RelativeLayout, otherwise the casts
   * below throw ClassCastException. findViewById searches rootView and all of its descendants.
   */
  @NonNull
  public static ActivityTCCameraAnchorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it, skipping the
    // return. Because id is assigned before each lookup, it still holds the id that failed. For
    // example, if both btn_close and tv_user_num are absent, the break happens at btn_close, and
    // only btn_close is named.
    missingId: {
      id = R.id.anchor_audio_control;
      AudioEffectPanel anchorAudioControl = rootView.findViewById(id);
      if (anchorAudioControl == null) {
        break missingId;
      }

      id = R.id.anchor_danmaku_view;
      DanmakuView anchorDanmakuView = rootView.findViewById(id);
      if (anchorDanmakuView == null) {
        break missingId;
      }

      id = R.id.anchor_rl_controllLayer;
      RelativeLayout anchorRlControllLayer = rootView.findViewById(id);
      if (anchorRlControllLayer == null) {
        break missingId;
      }

      id = R.id.anchor_rv_avatar;
      RecyclerView anchorRvAvatar = rootView.findViewById(id);
      if (anchorRvAvatar == null) {
        break missingId;
      }

      id = R.id.anchor_video_view;
      TXCloudVideoView anchorVideoView = rootView.findViewById(id);
      if (anchorVideoView == null) {
        break missingId;
      }

      id = R.id.beauty_btn;
      Button beautyBtn = rootView.findViewById(id);
      if (beautyBtn == null) {
        break missingId;
      }

      id = R.id.beauty_panel;
      BeautyPanel beautyPanel = rootView.findViewById(id);
      if (beautyPanel == null) {
        break missingId;
      }

      id = R.id.beauty_seekbar;
      SeekBar beautySeekbar = rootView.findViewById(id);
      if (beautySeekbar == null) {
        break missingId;
      }

      id = R.id.btn_audio_ctrl;
      Button btnAudioCtrl = rootView.findViewById(id);
      if (btnAudioCtrl == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_kick_out1;
      Button btnKickOut1 = rootView.findViewById(id);
      if (btnKickOut1 == null) {
        break missingId;
      }

      id = R.id.btn_kick_out2;
      Button btnKickOut2 = rootView.findViewById(id);
      if (btnKickOut2 == null) {
        break missingId;
      }

      id = R.id.btn_kick_out3;
      Button btnKickOut3 = rootView.findViewById(id);
      if (btnKickOut3 == null) {
        break missingId;
      }

      id = R.id.btn_message_input;
      Button btnMessageInput = rootView.findViewById(id);
      if (btnMessageInput == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_suspend;
      Button btnSuspend = rootView.findViewById(id);
      if (btnSuspend == null) {
        break missingId;
      }

      id = R.id.frameLayout1;
      FrameLayout frameLayout1 = rootView.findViewById(id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = rootView.findViewById(id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.heart_layout;
      TCHeartLayout heartLayout = rootView.findViewById(id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.im_msg_listview;
      ListView imMsgListview = rootView.findViewById(id);
      if (imMsgListview == null) {
        break missingId;
      }

      id = R.id.layoutFaceBeauty;
      LinearLayout layoutFaceBeauty = rootView.findViewById(id);
      if (layoutFaceBeauty == null) {
        break missingId;
      }

      id = R.id.layout_live_pusher_info;
      View layoutLivePusherInfo = rootView.findViewById(id);
      if (layoutLivePusherInfo == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a real view. Any
      // further checks it makes are its own.
      LayoutLivePusherInfoBinding binding_layoutLivePusherInfo = LayoutLivePusherInfoBinding.bind(layoutLivePusherInfo);

      id = R.id.live_pusher;
      View livePusher = rootView.findViewById(id);
      if (livePusher == null) {
        break missingId;
      }
      LayoutLivePusherBinding binding_livePusher = LayoutLivePusherBinding.bind(livePusher);

      id = R.id.loading_background1;
      FrameLayout loadingBackground1 = rootView.findViewById(id);
      if (loadingBackground1 == null) {
        break missingId;
      }

      id = R.id.loading_background2;
      FrameLayout loadingBackground2 = rootView.findViewById(id);
      if (loadingBackground2 == null) {
        break missingId;
      }

      id = R.id.loading_background3;
      FrameLayout loadingBackground3 = rootView.findViewById(id);
      if (loadingBackground3 == null) {
        break missingId;
      }

      id = R.id.loading_imageview1;
      ImageView loadingImageview1 = rootView.findViewById(id);
      if (loadingImageview1 == null) {
        break missingId;
      }

      id = R.id.loading_imageview2;
      ImageView loadingImageview2 = rootView.findViewById(id);
      if (loadingImageview2 == null) {
        break missingId;
      }

      id = R.id.loading_imageview3;
      ImageView loadingImageview3 = rootView.findViewById(id);
      if (loadingImageview3 == null) {
        break missingId;
      }

      // Unlike the other views, the root needs no lookup and no null check. If rootView is not a
      // RelativeLayout, this line throws ClassCastException before switch_cam is examined.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.switch_cam;
      Button switchCam = rootView.findViewById(id);
      if (switchCam == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      LinearLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_user_num;
      TextView tvUserNum = rootView.findViewById(id);
      if (tvUserNum == null) {
        break missingId;
      }

      id = R.id.video_player1;
      TXCloudVideoView videoPlayer1 = rootView.findViewById(id);
      if (videoPlayer1 == null) {
        break missingId;
      }

      id = R.id.video_player2;
      TXCloudVideoView videoPlayer2 = rootView.findViewById(id);
      if (videoPlayer2 == null) {
        break missingId;
      }

      id = R.id.video_player3;
      TXCloudVideoView videoPlayer3 = rootView.findViewById(id);
      if (videoPlayer3 == null) {
        break missingId;
      }

      // This return is reached only when every lookup above was non-null.
      return new ActivityTCCameraAnchorBinding((RelativeLayout) rootView, anchorAudioControl,
          anchorDanmakuView, anchorRlControllLayer, anchorRvAvatar, anchorVideoView, beautyBtn,
          beautyPanel, beautySeekbar, btnAudioCtrl, btnClose, btnKickOut1, btnKickOut2,
          btnKickOut3, btnMessageInput, btnShare, btnSuspend, frameLayout1, frameLayout2,
          frameLayout3, heartLayout, imMsgListview, layoutFaceBeauty, binding_layoutLivePusherInfo,
          binding_livePusher, loadingBackground1, loadingBackground2, loadingBackground3,
          loadingImageview1, loadingImageview2, loadingImageview3, rlRoot, switchCam, toolBar,
          tvUserNum, videoPlayer1, videoPlayer2, videoPlayer3);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
