/*
 * Shows a live or recorded room's video in a SuperPlayerView above a tabbed chat and introduction
 * pager, and turns player callbacks into server requests and IM group calls. initView reads the
 * group id, record flag and status from the intent, then starts getInfo, builds the tabs and joins
 * the IM group. getInfo then either builds a three-quality playback model or, when status is "2",
 * only loads the cover as the player background. Typed danmaku goes to the IM group first, then to
 * the server, then onto the screen. In record mode, chatList caches timed messages that
 * onPlayProgress replays through the main-thread handler. Leaving by the back key or the small
 * return button sends the exit record when needed and then quits the group, whose callbacks finish
 * the activity.
 */
package com.white.med.ui.activity.live;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.rtmp.TXLiveBase;
import com.white.med.R;
import com.white.med.base.BaseSuperPlayerActivity;
import com.white.med.databinding.ActivitySuperPlayerBinding;
import com.white.med.net.BaseData;
import com.white.med.net.BaseSubscribe;
import com.white.med.net.RxUtil;
import com.white.med.ui.activity.live.bean.LiveInfo;
import com.white.med.ui.activity.live.bean.VideoModel;
import com.white.med.ui.activity.projection.ProjectionActivity;
import com.white.med.ui.fragment.exchange.ChatListBean;
import com.white.med.ui.fragment.exchange.ExchangeFragment;
import com.white.med.ui.fragment.home.adapter.ViewPagerAdapter;
import com.white.med.ui.fragment.introduce.IntroduceFragment;
import com.white.med.util.Constants;
import com.white.med.util.SPUtils;
import com.white.med.util.UsedUtil;
import com.white.med.util.WxShareUtils;
import com.white.med.widget.dialog.CommentDialog;
import com.white.med.widget.dialog.ShareDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Module:   SuperPlayerActivity
 * <p>
 * Function: 超级播放器界面
 * <p>
 * 1. 全屏和小屏的UI控制相关实现
 */

public class SuperPlayerActivity extends BaseSuperPlayerActivity<ActivitySuperPlayerBinding> implements SuperPlayerView.OnSuperPlayerViewCallback {
    private final static String TAG = "SuperPlayerActivity";
    private SuperPlayerView superPlayerView;
    private String groupId;
    private boolean isRecord;
    private String status;
    /**
     * tabList and fragments are parallel lists filled by initTab. onOBSEND and bulletChat cast
     * fragments.get(0) to ExchangeFragment, and index 0 holds that fragment only when isRecord is
     * false.
     */
    private List<String> tabList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Stored chat messages filled by chatList. onPlayProgress parses each item's time as a long
     * and compares it with the current playback progress.
     */
    private List<ChatListBean.Data.ListData> danMuList = new ArrayList<>();
    /**
     * True when the server's collection field is "2". It picks the request value in collectionLive
     * ("1" when true) and the switchCollect argument (1 when true, 2 when false).
     */
    boolean notCollected = false;
    /**
     * lelinkUrl is handed to ProjectionActivity: the back url for recordings, the play url for
     * live rooms, and null until getInfo succeeds.
     */
    private String coverUrl, nickName, lelinkUrl;
    private String strTitle;
    /**
     * The last progress value for which onPlayProgress scanned danMuList, so a repeated report of
     * the same second does not replay its messages.
     */
    private int time = 0;
    /** Set once the entry record ("1") is sent; only then does leaving send the exit record ("2"). */
    private boolean entered = false;
    /**
     * The extra keys written here must match the ones initView reads back.
     */
    public static void start(Context context, String groupId, boolean isRecord, String status) {
        Intent starter = new Intent(context, SuperPlayerActivity.class);
        starter.putExtra("group_id", groupId);
        starter.putExtra("is_record", isRecord);
        starter.putExtra("status", status);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {

        setLightStatusBar(this, true);
        //常亮不锁屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The extras must be read before getInfo, initTab and join, because all three use groupId,
        // isRecord or status.
        groupId = getIntent().getStringExtra("group_id");
        isRecord = getIntent().getBooleanExtra("is_record", false);
        status = getIntent().getStringExtra("status");
        superPlayerView = findViewById(R.id.super_player);
        superPlayerView.setPlayerViewCallback(this);
        // Sending danmaku is offered only for live rooms; recordings replay stored messages
        // instead.
        superPlayerView.switchSendDanMaKu(!isRecord);
        // getInfo is asynchronous, so playback starts in its callback, while the tabs and the IM
        // join are set up straight away.
        getInfo();
        initTab();
        join();
    }


    private void getInfo() {
        retrofitApi.liveInfo(SPUtils.getToken(SuperPlayerActivity.this), groupId)
                .compose(RxUtil.compose())
                .subscribe(new BaseSubscribe<LiveInfo>(SuperPlayerActivity.this) {
                    @Override
                    protected void onSuccess(LiveInfo bean) {
                        LiveInfo.Data data = bean.getData();
                        // The entry record is sent only for live rooms whose intent status is "1",
                        // and only when the room's user_id differs from the logged-in user's id.
                        if (isRecord)
                            superPlayerView.setVG(false);
                        else
                            if (stringIsEquals(status, "1") && !stringIsEquals(data.getUser_id(), SPUtils.getUser(SuperPlayerActivity.this).id)) {
                                seePerson("1");
                                entered = true;
                            }
                        coverUrl = data.getImg_url();
                        strTitle = data.getLive_title();
                        nickName = data.getRealname();
                        notCollected = stringIsEquals(data.getCollection(), "2");
                        superPlayerView.switchCollect(!notCollected ? 2 : 1);
                        lelinkUrl = isRecord ? data.getBack_url() : data.getPlay_url();
                        // The room status from the response, not the intent's status, drives these
                        // two view toggles. For example, response status "1" gives setProVG(true)
                        // and setVisGone(false).
                        superPlayerView.setProVG(!stringIsEquals(data.getStatus(), "2"));
                        superPlayerView.setVisGone(!stringIsEquals(data.getStatus(), "1"));
                        // An intent status of "2" skips playback entirely and only shows the cover
                        // image.
                        if (!stringIsEquals(status, "2")) {
                            VideoModel videoModel = new VideoModel();
                            videoModel.appid = 0; // placeholder SDK app id
                            videoModel.title = data.getLive_title();
                            // For recordings, all three quality entries point at the same back
                            // url. For live rooms they carry the play, flv and hls urls, in that
                            // order, with index 0 as the default.
                            String pl = isRecord ? data.getBack_url() : data.getPlay_url();
                            String fl = isRecord ? data.getBack_url() : data.getFlv_url();
                            String hl = isRecord ? data.getBack_url() : data.getHls_url();
                            videoModel.placeholderImage = data.getImg_url();
                            // The duration string is parsed only for recordings; a non-numeric
                            // value throws NumberFormatException inside this callback.
                            videoModel.duration = isRecord ? Integer.parseInt(data.getDuration()) : 0;
                            videoModel.videoURL = isRecord ? data.getBack_url() : data.getPlay_url();
                            VideoModel.VideoPlayerURL videoURL = new VideoModel.VideoPlayerURL();
                            videoURL.title = "标清";
                            videoURL.url = pl;
                            VideoModel.VideoPlayerURL videoFlvURL = new VideoModel.VideoPlayerURL();
                            videoFlvURL.title = "高清";
                            videoFlvURL.url = fl;
                            VideoModel.VideoPlayerURL videoHlsURL = new VideoModel.VideoPlayerURL();
                            videoHlsURL.title = "超清";
                            videoHlsURL.url = hl;
                            videoModel.playDefaultIndex = 0;
                            videoModel.multiVideoURLs = new ArrayList<VideoModel.VideoPlayerURL>();
                            videoModel.multiVideoURLs.add(videoURL);
                            videoModel.multiVideoURLs.add(videoFlvURL);
                            videoModel.multiVideoURLs.add(videoHlsURL);
                            TXLiveBase.setAppID("YOUR_APP_ID");
                            playVideoModel(videoModel);
                        } else {
                            // The cover is fetched through an AsyncTask because Android forbids
                            // opening a network stream on the main thread.
                            new DownloadImageTask().execute(data.getImg_url());
                        }
                    }
                });
    }

    /**
     * Loads the first URL argument in the background and sets the result as the player background
     * on the main thread. The result is null when the download or decoding failed.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Drawable> {
        @Override
        protected Drawable doInBackground(String... url) {
            return loadImageFromNetwork(url[0]);
        }

        @Override
        protected void onPostExecute(Drawable result) {
            superPlayerView.setBackgroundDrawable(result);
        }
    }

    /**
     * Decodes the stream with Drawable.createFromStream, and try-with-resources closes the stream.
     * An IOException is only logged, leaving null as the result.
     */
    private Drawable loadImageFromNetwork(String url) {
        Drawable drawable = null;
        try (InputStream in = new URL(url).openStream()) {
            drawable = Drawable.createFromStream(in, null);
        } catch (IOException e) {
            Log.d("skythinking", e.getMessage());
        }
        if (drawable == null) {
            Log.d("skythinking", "null drawable");
        } else {
            Log.d("skythinking", "not null drawable");
        }
        return drawable;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_super_player;
    }


    @Override
    protected void events() {
        // The tab listener and the page listener apply the same styling: the selected title is
        // bold at 18sp and the others are normal at 16sp. For example, with two tabs and position
        // 1, tab 0 becomes 16sp normal and tab 1 becomes 18sp bold.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                for (int i = 0; i < tabList.size(); i++) {
                    if (i == position) {
                        binding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        binding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    } else {
                        binding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        binding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe in the pager moves the tab strip to match before the titles are
                // restyled.
                binding.tabLayout.setCurrentTab(position);
                for (int i = 0; i < tabList.size(); i++) {
                    if (i == position) {
                        binding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        binding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    } else {
                        binding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        binding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is resumed only if it was playing or paused, so a player that never started
        // (the status "2" path) stays idle. A floating player is moved back into window mode.
        if (superPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING
                || superPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            Log.i(TAG, "onResume state :" + superPlayerView.getPlayerState());
            superPlayerView.onResume();
            if (superPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT) {
                superPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            }
        }

        // Immersive fullscreen is applied again on resume. API levels 12 to 18 pass View.GONE as
        // the visibility value; 19 and above hide the navigation and status bars with sticky
        // immersive mode.
        if (superPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            View decorView = getWindow().getDecorView();
            if (decorView == null) {
                return;
            }
            if (android.os.Build.VERSION.SDK_INT > 11 && android.os.Build.VERSION.SDK_INT < 19) { // lower api
                decorView.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                //for new api versions.
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause state :" + superPlayerView.getPlayerState());
        // A player in float mode keeps playing while the activity is paused.
        if (superPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            superPlayerView.onPause();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {//点击返回按钮时
        // Only the back key's release is handled. Returning true consumes it, so the activity
        // finishes later from the quit callbacks rather than at once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // The "2" record is sent only when getInfo sent the "1" record, which it skips when the
            // room's user_id is the logged-in user's id.
            if (entered) seePerson("2");
            quit();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // release always runs, while resetPlayer is skipped for a floating player.
        super.onDestroy();
        superPlayerView.release();
        if (superPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            superPlayerView.resetPlayer();
        }
    }

    /**
     * Posts the room visitor record for this group: "1" on entry and "2" on leaving. The server's
     * message is only logged.
     */
    private void seePerson(String s) {//直播间人数记录
        retrofitApi.seePerson(SPUtils.getToken(SuperPlayerActivity.this), groupId, s)
                .compose(RxUtil.compose())
                .subscribe(new BaseSubscribe<BaseData>(SuperPlayerActivity.this) {
                    @Override
                    protected void onSuccess(BaseData bean) {
                        Log.d("live_seePerson", bean.msg);
                    }
                });
    }


    /**
     * Each quality entry becomes a SuperPlayerURL(url, title) in the same order. A null
     * multiVideoURLs leaves an empty list, and playback then uses the single url.
     */
    private void playVideoModel(VideoModel videoModel) {
        SuperPlayerModel superPlayerModel = new SuperPlayerModel();
        superPlayerModel.appId = videoModel.appid;
        superPlayerModel.title = videoModel.title;
        superPlayerModel.url = videoModel.videoURL;
        superPlayerModel.multiURLs = new ArrayList<>();
        if (videoModel.multiVideoURLs != null) {
            for (VideoModel.VideoPlayerURL videoPlayerURL : videoModel.multiVideoURLs) {
                superPlayerModel.multiURLs.add(new SuperPlayerModel.SuperPlayerURL(videoPlayerURL.url, videoPlayerURL.title));
            }
        }
        superPlayerView.playWithModel(superPlayerModel);
    }

    //<editor-fold desc="implement SuperPlayerView.OnSuperPlayerViewCallback">
    @Override
    public void onStartFullScreenPlay() {
        // Entering fullscreen reverses initView's light status bar setting and sets the fullscreen
        // window flag; onStopFullScreenPlay undoes both.
        setLightStatusBar(this, false);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onStopFullScreenPlay() {
        setLightStatusBar(this, true);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onClickSmallReturnBtn() {
        // The same exit path as the back key: an exit record only when one was entered, then leave
        // the IM group.
        if (entered)
            seePerson("2");
        quit();
    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onSmallCSListener(int type) { // 1 收藏 2 分享 3 投屏
        Log.d("CSListener", type + "");
        // Any type other than 1, 2 or 3 is ignored.
        switch (type) {
            case 1:
                collectionLive();
                break;
            case 2:
                shareDialog();
                break;
            case 3:
                ProjectionActivity.Companion.start(SuperPlayerActivity.this, lelinkUrl);
                break;
        }
    }

    @Override
    public void onFullProject() {
        Log.d("onFullProject", "11111");
        ProjectionActivity.Companion.start(SuperPlayerActivity.this, lelinkUrl);
    }

    @Override
    public void onOBSEND() {
        // Shows the replay view and disables chat input on the exchange tab.
        binding.superplayerTvReplay.setVisibility(View.VISIBLE);
        ((ExchangeFragment) fragments.get(0)).disableInput();
    }

    @Override
    public void onSendDialog() {
        initCommentDialog();
    }

    @Override
    public void onDanMuToggle(boolean on) {
        if (on) {
            // Turning danmaku on fetches stored messages only for recordings. Each toggle fetches
            // again and replaces the list; turning it off does nothing here.
            if (isRecord) {
                chatList();
            }
        }
    }

    @Override
    public void onPlayProgress(final long current, long duration) {
        Log.d("player_current", current + "--总时长：" + duration);
        // The scan runs on a background thread and posts matches to the main-thread handler. For
        // example, progress 12 posts every item whose time parses to 12, one message each, and
        // then sets time to 12 so another report of 12 is skipped.
        if (time != current) {
            new Thread(){
                @Override
                public void run() {
                    if (danMuList.size() > 0)
                        for (int i = 0; i < danMuList.size(); i++) {
                            if (current == Long.parseLong(danMuList.get(i).getTime())) {
                                Message message = new Message();
                                message.obj = danMuList.get(i).getContent();
                                handler.sendMessage(message);
                            }
                        }
                    time = (int) current;
                }
            }.start();
        }
    }

    private void join() {
        // Joins with an empty request message. A failure is only logged, so the page stays usable
        // without IM.
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.d("join_group", code + ": " + groupId + "---" + desc);
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "加入群聊成功");
            }
        });
    }

    private void quit() {
        // finish is called from both the error and the success callbacks, so leaving does not
        // depend on the quit succeeding. The activity stays open until one of them runs.
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.d("quit_group", code + ": " + groupId + "---" + desc);
                finish();
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "退出群聊成功");
                finish();
            }
        });
    }

    private void initTab() {
        tabList.clear();
        // Live rooms get the exchange tab first and the introduction tab second; recordings get
        // only the introduction tab.
        if (!isRecord) {
            tabList.add("交流");
            fragments.add(ExchangeFragment.Companion.newInstance(groupId,status));
        }
        tabList.add("介绍");
        fragments.add(IntroduceFragment.Companion.newInstance(groupId));
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabList);
        binding.viewPager.setAdapter(viewPagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager, tabList.toArray(new String[tabList.size()]));
        // Tab 0 is styled as selected here because the listeners only fire when the selection
        // changes.
        binding.tabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.tabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }

    private void chatList() {
        retrofitApi.chatList(SPUtils.getToken(SuperPlayerActivity.this), groupId)
                .compose(RxUtil.compose())
                .subscribe(new BaseSubscribe<ChatListBean>(SuperPlayerActivity.this) {
                    @Override
                    protected void onSuccess(ChatListBean bean) {
                        // The server's list replaces any earlier fetch instead of being appended
                        // to it.
                        danMuList.clear();
                        danMuList.addAll(bean.getData().getList());
                    }
                });
    }

    public void sendDanMaKu(String message, boolean isMySend) {
        // Text shows as danmaku only in fullscreen with danmaku switched on; otherwise it is
        // dropped here.
        if (superPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            if (superPlayerView.getDanMaKu()) {
                superPlayerView.setDanMaKuText(message, isMySend);
            }
        }
    }

    private void initCommentDialog() {
        new CommentDialog(SuperPlayerActivity.this)
                .comment("发送弹幕", (dialog, text, edTxt) -> {
                    // Empty text shows a toast and keeps the dialog open. Otherwise the dialog
                    // closes at once, before the send result is known.
                    if (stringIsEmpty(text)) {
                        toast("不能发送空消息");
                    } else {
                        sendGroupText(text);
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Runs only after the IM group message succeeds. On server success the text is shown in the
     * player with isMySend false and appended to the exchange tab.
     */
    private void bulletChat(String message) {
        retrofitApi.bulletChat(SPUtils.getToken(SuperPlayerActivity.this), message, groupId)
                .compose(RxUtil.compose())
                .subscribe(new BaseSubscribe<BaseData>(SuperPlayerActivity.this) {
                    @Override
                    protected void onSuccess(BaseData bean) {
                        sendDanMaKu(message, false);
                        ((ExchangeFragment) fragments.get(0)).update(message);
                    }
                });
    }

    /**
     * The handler is bound to the main looper so that the background progress thread can put
     * danmaku text on screen.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Log.d("handler_current", msg.obj + "");
            superPlayerView.setDanMaKuText(msg.obj.toString(), false);
        }
    };

    private void sendGroupText(String string) {
        // The IM message goes first, and the server record and on-screen display follow only on
        // its success. An IM failure is only logged.
        V2TIMManager.getInstance().sendGroupTextMessage(string, groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                bulletChat(string);
            }

            @Override
            public void onError(int code, String desc) {
                Log.d("send_group", code + ":" + desc);
            }
        });
    }

    private void collectionLive() {
        // The flag flips only after the server succeeds, so the icon follows the server. For
        // example, with notCollected true, "1" is sent, and on success the flag becomes false and
        // switchCollect(2) is called.
        retrofitApi.collectionLive(SPUtils.getToken(SuperPlayerActivity.this), groupId, notCollected ? "1" : "2")
                .compose(RxUtil.compose())
                .subscribe(new BaseSubscribe<BaseData>(SuperPlayerActivity.this) {
                    @Override
                    protected void onSuccess(BaseData bean) {
                        notCollected = !notCollected;
                        superPlayerView.switchCollect(!notCollected ? 2 : 1);
                    }
                });
    }

    private void shareDialog() {
        // The chosen position is passed through liveForward, which records the forward on the
        // server before any sharing happens.
        new ShareDialog(SuperPlayerActivity.this).share((dialog, pos) -> {
            liveForward(dialog, pos);
        }).show();
    }

    private void liveForward(Dialog dialog, int pos) {
        retrofitApi.liveForward(SPUtils.getToken(SuperPlayerActivity.this), groupId)
                .compose(RxUtil.compose())
                .subscribe(new BaseSubscribe<BaseData>(SuperPlayerActivity.this) {
                    @Override
                    protected void onSuccess(BaseData bean) {
                        toBitmap(SuperPlayerActivity.this, (ShareDialog) dialog, pos);
                    }
                });
    }

    /**
     * Loads the cover, or the bundled share_logo when coverUrl is empty. Position 2 copies the
     * room link; any other position shares it as a web page with the title, nick name and bitmap.
     */
    void toBitmap(Context context, ShareDialog dialog, int position) {
        // A one-element array lets the anonymous Glide target store the loaded bitmap.
        final Bitmap[] bp = new Bitmap[1];
        Glide
                .with(context)
                .asBitmap()
                .load(!stringIsEmpty(coverUrl) ? (Object) coverUrl : (Object) R.mipmap.share_logo)//加载的图片地址（网络图片、磁盘缓存等）
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource,
                                                Transition<? super Bitmap> transition) {
                        bp[0] = resource;
                        // The shared link is Constants.SHARE_LIVE_URL followed by "roomId=" and
                        // the group id.
                        String url = Constants.SHARE_LIVE_URL + "roomId=" + groupId;
                        switch (position) {
                            case 2:
                                UsedUtil.getCopy(context, url);
                                break;
                            default:
                                WxShareUtils.shareWeb(context, position, url, strTitle, nickName, bp[0]);
                                break;
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // On a load failure bp[0] is still null, so the share goes ahead without a
                        // thumbnail bitmap.
                        String url = Constants.SHARE_LIVE_URL + "roomId=" + groupId;
                        switch (position) {
                            case 2:
                                UsedUtil.getCopy(context, url);
                                break;
                            default:
                                WxShareUtils.shareWeb(context, position, url, strTitle, nickName, bp[0]);
                                break;
                        }
                        dialog.dismiss();
                    }
                });
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

}
