/*
 * Splash ad screen that shows the image from the bean passed in by StartPageActivity and counts
 * down on the skip button. A Handler message with what 0 ticks every second through getCount. The
 * countdown reaching 1, or a tap on skip, calls enterApp. If signedOut reports the user is still
 * signed in, enterApp chains the IM login, then the live login, then MainActivity. Any login
 * failure opens LoginActivity. Otherwise the token is cleared and MainActivity opens. Tapping the
 * image opens its start_url in WebViewActivity and closes this screen.
 */
package com.white.med.ui.activity.start;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.white.med.R;
import com.white.med.base.BaseActivity;
import com.white.med.databinding.ActivityInitAdvBinding;
import com.white.med.ui.activity.login.LoginActivity;
import com.white.med.ui.activity.main.MainActivity;
import com.white.med.ui.activity.web.WebViewActivity;
import com.white.med.util.GlideUtil;
import com.white.med.util.SPUtils;
import com.white.med.util.live.TCHTTPMgr;
import com.white.med.util.live.TCUserMgr;

import org.json.JSONObject;

public class InitAdvActivity extends BaseActivity<ActivityInitAdvBinding> {

    /**
     * Countdown value shown on the skip button. It drops by one on each tick until the ad is
     * clicked.
     */
    private int count = 3;
    /**
     * Set to 1 by an image click, which freezes getCount at 1 so the timer no longer triggers
     * enterApp.
     */
    private int adClicked = 0;
    /**
     * Null when StartPageActivity's splash request failed. In that case no image is loaded and a
     * click does nothing beyond setting adClicked.
     */
    private StartPageBean.DataBean startVo;

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_init_adv;
    }

    @Override
    protected void initView() {

        startVo = (StartPageBean.DataBean) getIntent().getSerializableExtra("bean");

        if (startVo != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.white)
                    .error(R.color.white)//图片加载出错时显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);//磁盘缓存模式
            //加载图片
            GlideUtil.getInstance().setPic(this, startVo.start_img, binding.iamgeAdv, options);
        }

        // Starts the first tick one second after the view is set up. Each later tick is scheduled
        // by handleMessage itself.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void events() {
        // adClicked is set before the null check, so even a click with no URL stops the countdown
        // from reaching enterApp.
        binding.iamgeAdv.setOnClickListener(view -> {
            adClicked = 1;
            if (startVo == null || stringIsEmpty(startVo.start_url)) {
                return;
            }
            // Status 0 makes the back button in WebViewActivity open MainActivity, since this
            // screen is finished right after.
            WebViewActivity.start(this, "详情", startVo.start_url, 0);
            handler.sendEmptyMessageDelayed(1, 2000);
            finish();
        });

        binding.btnSkip.setOnClickListener(view -> {
            enterApp();
            // Removing pending ticks after enterApp keeps the timer from running enterApp a second
            // time.
            handler.removeMessages(0);
        });
    }

    /**
     * Only what 0 is handled. Each tick reschedules itself, so ticks continue after enterApp until
     * skip or onDestroy removes them.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                binding.btnSkip.setText("跳过 (" + getCount() + ")");
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Passing null clears every pending message and callback, so no tick touches the binding
        // after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Worked example: count 3, first tick gives 2, second tick gives 1 and calls enterApp. enterApp
     * runs only when count becomes exactly 1, so it runs once.
     */
    public int getCount() {
        if (adClicked == 0) {
            count--;
            if (count == 1) {
                enterApp();
            }
            return count;
        } else {
            return 1;
        }
    }


    /***
     * @Function: 腾讯云登录即时通讯
     */
    private void tIMLogin() {

        // Signs in to IM using the id of the stored user from SPUtils. The live login starts only
        // after this succeeds.
        TIMManager.getInstance().autoLogin(SPUtils.getUser(this).id, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.d("tUIKit", s);
                // Opens the login screen without finishing this one.
                LoginActivity.start(InitAdvActivity.this);
            }

            @Override
            public void onSuccess() {
                Log.d("tUIKit", "腾讯云登录成功");
                tLiveLogin();
            }
        });
    }

    /***
     * @Function: 腾讯云登录直播
     */
    private void tLiveLogin() {
        // The final step of the signed-in path. Only its success opens MainActivity and finishes
        // this screen.
        TCUserMgr.getInstance().autoLogin(new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Log.d("tLive", "腾讯云直播登录成功");
                MainActivity.start(InitAdvActivity.this);
                finish();
            }

            @Override
            public void onFailure(int i, String s) {
                Log.d("tLive", s);
                LoginActivity.start(InitAdvActivity.this);
            }
        });
    }

    /**
     * When signedOut returns false, the IM and live logins run. When it returns true, the token
     * is cleared and MainActivity opens.
     */
    private void enterApp() {
        if (!signedOut(this)) {
            tIMLogin();
        } else {
            toMain();
            finish();
        }
    }

    /**
     * Sets the stored token to an empty string before opening MainActivity.
     */
    private void toMain() {
        SPUtils.put(this, "token", "");
        MainActivity.start(this);
    }

    /**
     * startVo may be null. It travels as a Serializable extra under the key bean.
     */
    public static void start(Context context, StartPageBean.DataBean startVo) {
        Intent intent = new Intent(context, InitAdvActivity.class);
        intent.putExtra("bean", startVo);
        context.startActivity(intent);
    }


}
