/*
 * Collects typed, non-null references to the views of the audience screen layout: video surfaces,
 * buttons, loading overlays, a message list and an included pusher-info section. inflate builds
 * the tree from activity_t_c_audience and hands its root to bind, which looks up each child by id
 * in a fixed order and passes the results to the private constructor. The root fills two fields,
 * rootView and audiencePlayRoot, so both refer to the same RelativeLayout. If any lookup finds
 * nothing, bind throws a NullPointerException naming that id, so no partly filled binding is
 * returned.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.white.med.R;
import com.white.med.util.like.TCHeartLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class ActivityTCAudienceBinding implements ViewBinding {
  /**
   * Reached through getRoot; the same object is also stored in the public audiencePlayRoot field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are declared in the same order as the constructor parameters and the lookups in bind.
   */
  @NonNull
  public final DanmakuView anchorDanmakuView;

  @NonNull
  public final RelativeLayout anchorRlControllLayer;

  @NonNull
  public final RecyclerView anchorRvAvatar;

  @NonNull
  public final TXCloudVideoView anchorVideoView;

  @NonNull
  public final ImageView audienceBackground;

  @NonNull
  public final Button audienceBtnLinkmic;

  @NonNull
  public final Button audienceBtnSwitchCam;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final RelativeLayout audiencePlayRoot;

  @NonNull
  public final BeautyPanel beautyPanel;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnKickOut1;

  @NonNull
  public final Button btnKickOut2;

  @NonNull
  public final Button btnKickOut3;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnLog;

  @NonNull
  public final TextView btnMessageInput;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView closeRecord;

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

  /**
   * A nested binding rather than a view, built by passing the view with id layout_live_pusher_info
   * to LayoutLivePusherInfoAudienceBinding.bind.
   */
  @NonNull
  public final LayoutLivePusherInfoAudienceBinding layoutLivePusherInfo;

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

  @NonNull
  public final ImageView record;

  @NonNull
  public final ImageView retryRecord;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tvUserNum;

  /**
   * Each field numbered 1 to 3 here and in frameLayout, loadingBackground, loadingImageview and
   * btnKickOut comes from its own id lookup; nothing in this class links the views that share a
   * number.
   */
  @NonNull
  public final TXCloudVideoView videoPlayer1;

  @NonNull
  public final TXCloudVideoView videoPlayer2;

  @NonNull
  public final TXCloudVideoView videoPlayer3;

  /**
   * Private, so instances come only from bind, after every required view was found; parameters are
   * stored as given, without further checks.
   */
  private ActivityTCAudienceBinding(@NonNull RelativeLayout rootView,
      @NonNull DanmakuView anchorDanmakuView, @NonNull RelativeLayout anchorRlControllLayer,
      @NonNull RecyclerView anchorRvAvatar, @NonNull TXCloudVideoView anchorVideoView,
      @NonNull ImageView audienceBackground, @NonNull Button audienceBtnLinkmic,
      @NonNull Button audienceBtnSwitchCam, @NonNull RelativeLayout audiencePlayRoot,
      @NonNull BeautyPanel beautyPanel, @NonNull Button btnBack, @NonNull Button btnKickOut1,
      @NonNull Button btnKickOut2, @NonNull Button btnKickOut3, @NonNull ImageView btnLike,
      @NonNull ImageView btnLog, @NonNull TextView btnMessageInput, @NonNull ImageView btnShare,
      @NonNull ImageView closeRecord, @NonNull FrameLayout frameLayout1,
      @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3,
      @NonNull TCHeartLayout heartLayout, @NonNull ListView imMsgListview,
      @NonNull LayoutLivePusherInfoAudienceBinding layoutLivePusherInfo,
      @NonNull FrameLayout loadingBackground1, @NonNull FrameLayout loadingBackground2,
      @NonNull FrameLayout loadingBackground3, @NonNull ImageView loadingImageview1,
      @NonNull ImageView loadingImageview2, @NonNull ImageView loadingImageview3,
      @NonNull ImageView record, @NonNull ImageView retryRecord, @NonNull RelativeLayout toolBar,
      @NonNull TextView tvUserNum, @NonNull TXCloudVideoView videoPlayer1,
      @NonNull TXCloudVideoView videoPlayer2, @NonNull TXCloudVideoView videoPlayer3) {
    this.rootView = rootView;
    this.anchorDanmakuView = anchorDanmakuView;
    this.anchorRlControllLayer = anchorRlControllLayer;
    this.anchorRvAvatar = anchorRvAvatar;
    this.anchorVideoView = anchorVideoView;
    this.audienceBackground = audienceBackground;
    this.audienceBtnLinkmic = audienceBtnLinkmic;
    this.audienceBtnSwitchCam = audienceBtnSwitchCam;
    this.audiencePlayRoot = audiencePlayRoot;
    this.beautyPanel = beautyPanel;
    this.btnBack = btnBack;
    this.btnKickOut1 = btnKickOut1;
    this.btnKickOut2 = btnKickOut2;
    this.btnKickOut3 = btnKickOut3;
    this.btnLike = btnLike;
    this.btnLog = btnLog;
    this.btnMessageInput = btnMessageInput;
    this.btnShare = btnShare;
    this.closeRecord = closeRecord;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.heartLayout = heartLayout;
    this.imMsgListview = imMsgListview;
    this.layoutLivePusherInfo = layoutLivePusherInfo;
    this.loadingBackground1 = loadingBackground1;
    this.loadingBackground2 = loadingBackground2;
    this.loadingBackground3 = loadingBackground3;
    this.loadingImageview1 = loadingImageview1;
    this.loadingImageview2 = loadingImageview2;
    this.loadingImageview3 = loadingImageview3;
    this.record = record;
    this.retryRecord = retryRecord;
    this.toolBar = toolBar;
    this.tvUserNum = tvUserNum;
    this.videoPlayer1 = videoPlayer1;
    this.videoPlayer2 = videoPlayer2;
    this.videoPlayer3 = videoPlayer3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTCAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must attach the returned root itself, since no parent is given and nothing is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTCAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is left to the next step so bind
    // runs on the same root whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_t_c_audience, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTCAudienceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labelled block lets every failed lookup leave with a single break; control then reaches
    // the exception code with id set to the last id tried, which is the missing one. Lookups run
    // in this order, so with both btn_back and tool_bar missing, btn_back is reported because it
    // is checked first.
    missingId: {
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

      id = R.id.audience_background;
      ImageView audienceBackground = rootView.findViewById(id);
      if (audienceBackground == null) {
        break missingId;
      }

      id = R.id.audience_btn_linkmic;
      Button audienceBtnLinkmic = rootView.findViewById(id);
      if (audienceBtnLinkmic == null) {
        break missingId;
      }

      id = R.id.audience_btn_switch_cam;
      Button audienceBtnSwitchCam = rootView.findViewById(id);
      if (audienceBtnSwitchCam == null) {
        break missingId;
      }

      // Taken from the root without a lookup or null check, so the root must be a RelativeLayout;
      // otherwise ClassCastException is thrown here, before the later lookups run, and any views
      // missing after this point go unreported.
      RelativeLayout audiencePlayRoot = (RelativeLayout) rootView;

      id = R.id.beauty_panel;
      BeautyPanel beautyPanel = rootView.findViewById(id);
      if (beautyPanel == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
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

      id = R.id.btn_like;
      ImageView btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_log;
      ImageView btnLog = rootView.findViewById(id);
      if (btnLog == null) {
        break missingId;
      }

      id = R.id.btn_message_input;
      TextView btnMessageInput = rootView.findViewById(id);
      if (btnMessageInput == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.close_record;
      ImageView closeRecord = rootView.findViewById(id);
      if (closeRecord == null) {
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

      // The include is found as a plain View and wrapped on the next line; an exception from
      // LayoutLivePusherInfoAudienceBinding.bind leaves this method directly rather than through
      // the missing-id path.
      id = R.id.layout_live_pusher_info;
      View layoutLivePusherInfo = rootView.findViewById(id);
      if (layoutLivePusherInfo == null) {
        break missingId;
      }
      // Only the nested binding is kept; the include's View itself is not stored in any field of
      // this class.
      LayoutLivePusherInfoAudienceBinding binding_layoutLivePusherInfo = LayoutLivePusherInfoAudienceBinding.bind(layoutLivePusherInfo);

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

      id = R.id.record;
      ImageView record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.retry_record;
      ImageView retryRecord = rootView.findViewById(id);
      if (retryRecord == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      RelativeLayout toolBar = rootView.findViewById(id);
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

      // Every required view was found; the root is cast to RelativeLayout again for rootView, and
      // audiencePlayRoot receives that same object.
      return new ActivityTCAudienceBinding((RelativeLayout) rootView, anchorDanmakuView,
          anchorRlControllLayer, anchorRvAvatar, anchorVideoView, audienceBackground,
          audienceBtnLinkmic, audienceBtnSwitchCam, audiencePlayRoot, beautyPanel, btnBack,
          btnKickOut1, btnKickOut2, btnKickOut3, btnLike, btnLog, btnMessageInput, btnShare,
          closeRecord, frameLayout1, frameLayout2, frameLayout3, heartLayout, imMsgListview,
          binding_layoutLivePusherInfo, loadingBackground1, loadingBackground2, loadingBackground3,
          loadingImageview1, loadingImageview2, loadingImageview3, record, retryRecord, toolBar,
          tvUserNum, videoPlayer1, videoPlayer2, videoPlayer3);
    }
    // getResourceName converts the int id to its full resource name, so a missing video_player3
    // gives a message ending in id/video_player3.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind and, through it, from both inflate methods whenever the layout lacks a view
    // this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
