/*
 * Hosts the main screen's four bottom tabs (home, course, live, mine), built from parallel title,
 * icon and fragment lists that share indexes 0 to 3. Intent extras pick the starting tab and pass
 * a live-tab index and department id to the live fragment. It also wires the chat SDK. A
 * message-update listener and a conversation-refresh callback both recompute the unread total and
 * toggle a dot on the mine tab, and forced-offline or expired-signature events open the login
 * screen. On creation it asks the server for the latest version and shows an update dialog when
 * that version is newer.
 */
package com.white.med.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.AppUtils;
import com.next.easynavigation.view.EasyNavigationBar;
import com.previewlibrary.ZoomMediaLoader;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessageUpdateListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.white.med.R;
import com.white.med.base.BaseActivity;
import com.white.med.databinding.ActivityMainBinding;
import com.white.med.net.BaseSubscribe;
import com.white.med.net.RxUtil;
import com.white.med.ui.activity.login.LoginActivity;
import com.white.med.ui.fragment.course.CourseFragment;
import com.white.med.ui.fragment.home.NewHomeFragment;
import com.white.med.ui.fragment.live.LiveFragment;
import com.white.med.ui.fragment.mine.MineFragment;
import com.white.med.util.MarketUtil;
import com.white.med.util.SPUtils;
import com.white.med.widget.TestImageLoader;
import com.white.med.widget.dialog.CurrencyDialog;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    private String tag = "hpIm";
    /**
     * The titles, both icon arrays and fragmentList must stay in the same order, because the bar
     * pairs them by index.
     */
    private String[] tabText = {"首页", "课程", "直播", "我的"};
    private int[] normalIcon = {R.drawable.home_unselect, R.drawable.course_unselect, R.drawable.live_unselect, R.drawable.mine_unselect};
    private int[] selectIcon = {R.drawable.home_select, R.drawable.course_select, R.drawable.live_select, R.drawable.mine_select};
    /**
     * Static reference, set in initView and read through getTabBar; it is null until the first
     * MainActivity builds its bar, and a later instance replaces it.
     */
    public static EasyNavigationBar tabBar;
    /**
     * The tab selected after building, taken from the position extra and defaulting to the first
     * tab.
     */
    private int pos = 0;
    private int livePos = 0;
    private String department_id;
    List<Fragment> fragmentList;
    /**
     * Kept so onDestroy can remove the same listener instance that initView registered.
     */
    private TIMMessageUpdateListener messageUpdateListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getScreenMode() {
        return 1;
    }

    @Override
    protected void initView() {
        ZoomMediaLoader.getInstance().init(new TestImageLoader());
        tabBar = binding.navigationBar;
        pos = getIntent().getIntExtra("position", 0);
        livePos = getIntent().getIntExtra("live_pos", 0);
        // A missing or empty department_id becomes an empty string, so the live fragment never
        // receives null.
        department_id = stringIsEmpty(getIntent().getStringExtra("department_id")) ? "" : getIntent().getStringExtra("department_id");
        fragmentList = new ArrayList<>();
        fragmentList.add(NewHomeFragment.Companion.newInstance());
        fragmentList.add(CourseFragment.Companion.newInstance());
        fragmentList.add(LiveFragment.Companion.newInstance(department_id, livePos));
        fragmentList.add(MineFragment.Companion.newInstance());

        binding.navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .tabTextSize(12)
                .tabTextTop(4)
                .normalTextColor(Color.parseColor("#999999"))  //正常状态Tab字体颜色
                .selectTextColor(Color.parseColor("#333333"))  //选中状态Tab字体颜色
                .navigationBackground(Color.parseColor("#00000000"))    //整体的背景色
                .lineColor(Color.parseColor("#00000000"))    //分割线的颜色
                .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                .mode(0)
                .hasPadding(true)
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        // The live tab (index 2) needs a stored token; without one the login
                        // screen opens and the handler returns true, while every other tab and a
                        // logged-in user get false.
                        if (position == 2) {
                            if (stringIsEmpty(SPUtils.getToken(MainActivity.this))) {
                                LoginActivity.start(MainActivity.this);
                                return true;
                            }
                        }

                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        return false;
                    }
                })
                .setOnTabLoadListener(() -> {
                })
                .setOnCenterTabClickListener(view -> false)
                .fragmentList(fragmentList)
                .fragmentManager(getSupportFragmentManager())
                .canScroll(false)
                .build();

        // Recomputes the unread total on every message update and toggles the indicator on
        // MineFragment (index 3), until onDestroy removes it.
        TIMManager.getInstance().addMessageUpdateListener(messageUpdateListener = elems -> {
            int total = ConversationManagerKit.getInstance().getUnreadTotal();
            Log.i(tag, ("onReadCount:" + total));
            ((MineFragment) fragmentList.get(3)).showUnreadDot(total > 0);

            return true;
        });
        // These run after fragmentList is filled, so the refresh callback and default selection
        // can index into it.
        configTUIKit();
        selectDefaultTab();
        version();
    }

    /*选中默认*/
    private void selectDefaultTab() {
        // The selection is made on a background thread after a 100 ms sleep and then posted to the
        // UI thread, because selectTab touches views; the catch also covers an interrupted sleep.
        new Thread() {
            public void run() {
                try {
                    sleep(100);
                    MainActivity.this.runOnUiThread(() -> tabBar.selectTab(pos, true));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            };
        }.start();
    }


    @Override
    protected void events() {
    }


    public static EasyNavigationBar getTabBar() {
        return tabBar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread total is only logged here; the dot on the mine tab is updated by the SDK
        // callbacks, not on resume.
        int total = ConversationManagerKit.getInstance().getUnreadTotal();
        Log.i(tag, ("onReadCount:" + total));
    }

    @Override
    protected void onDestroy() {
        TIMManager.getInstance().removeMessageUpdateListener(messageUpdateListener);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task to the background instead of finishing, so this activity and
        // its tabs stay alive.
        moveTaskToBack(true);
    }

    private void configTUIKit() {
        TIMUserConfig userConfig = new TIMUserConfig()
                .setUserStatusListener(new TIMUserStatusListener() {
                    @Override
                    public void onForceOffline() {
                        Log.i(tag, "onForceOffline");
                        // Both session-loss events open the login screen without finishing this
                        // activity or clearing stored preferences.
                        LoginActivity.start(MainActivity.this);
                    }

                    @Override
                    public void onUserSigExpired() {
                        Log.i(tag, "onUserSigExpired");
                        LoginActivity.start(MainActivity.this);
                    }
                })
                .setConnectionListener(new TIMConnListener() {
                    @Override
                    public void onConnected() {
                        Log.i(tag, "onConnected");
                    }

                    @Override
                    public void onDisconnected(int code, String desc) {
                        Log.i(tag, "onDisconnected");
                    }

                    @Override
                    public void onWifiNeedAuth(String name) {
                        Log.i(tag, "onWifiNeedAuth");
                    }
                })
                .setGroupEventListener(elem -> {
                    Log.i(tag, "onGroupTipsEvent, type: " + elem.getTipsType());
                })
                .setRefreshListener(new TIMRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Log.i(tag, "onRefresh");
                    }

                    @Override
                    public void onRefreshConversation(List<TIMConversation> conversations) {
                        Log.i(tag, "onRefreshConversation, conversation size: " + conversations.size());

                        int total = ConversationManagerKit.getInstance().getUnreadTotal();

                        // fragmentList is assigned in initView before configTUIKit is called, so
                        // from that path it is already filled; index 3 must remain MineFragment
                        // for this cast.
                        if (fragmentList != null) {
                            ((MineFragment) fragmentList.get(3)).showUnreadDot(total > 0);
                        }
                    }
                });
        //开启消息已读回执
        userConfig.enableReadReceipt(true);
        // Applies the listeners and read-receipt setting to the SDK singleton, replacing any
        // config set earlier.
        TIMManager.getInstance().setUserConfig(userConfig);
    }


    private void version() {

        retrofitApi.version().compose(RxUtil.compose())
                .subscribe(new BaseSubscribe<VersionBean>(this) {

                    @Override
                    protected void onSuccess(VersionBean data) {
                        // The server's id is parsed as an integer and compared with the installed
                        // version code: for example, id 25 against code 24 shows the dialog, while
                        // 24 against 24 does nothing. A non-numeric id throws inside this
                        // callback.
                        if (Integer.parseInt(data.data.id) > AppUtils.getAppVersionCode()) {
                            edition();
                        }
                    }

                });
    }

    private void edition() {
        // The dialog has only a confirm action, which opens the app store detail page for this
        // app's package.
        new CurrencyDialog.Builder()
                .setContext(this)
                .setContent("为了您得到更好的用户体验请您到应用商店下载最新版本APP")
                .setTvRight("确认")
                .setSureListener(dialog -> MarketUtil.launchAppDetail(MainActivity.this, "com.white.med", ""))
                .build()
                .show();

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Picks the starting tab; live_pos stays 0 and department_id is absent, which initView turns
     * into an empty string.
     */
    public static void start(Context context, int pos) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("position", pos);
        context.startActivity(intent);
    }

    /**
     * Also forwards the live tab's starting index and department, which initView passes on to
     * LiveFragment.
     */
    public static void start(Context context, int pos, int live_pos, String department_id) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("position", pos);
        intent.putExtra("live_pos", live_pos);
        intent.putExtra("department_id", department_id);
        context.startActivity(intent);
    }

}
