/*
 * Launch screen that checks for a network connection. If one is found, it waits one second on a
 * background thread and then fetches the splash ad. Success or failure of that request both lead
 * to InitAdvActivity, with the returned data or null, and this screen finishes. With no network,
 * it only shows a toast and stays open.
 */
package com.white.med.ui.activity.start;

import android.util.Log;

import com.white.med.R;
import com.white.med.base.BaseActivity;
import com.white.med.databinding.ActivityStartPageBinding;
import com.white.med.net.BaseSubscribe;
import com.white.med.net.RxUtil;
import com.white.med.util.NetUtil;

/**
 * Function: 启动页
 */
public class StartPageActivity extends BaseActivity<ActivityStartPageBinding> {


    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_page;
    }

    @Override
    protected void initView() {

        // Without a connection no request is made and no other screen is started.
        if (NetUtil.detect(this)) {
            // The one-second sleep runs on a plain Thread so the UI thread is not blocked before
            // getHttpData is called.
            new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(1000);
                        getHttpData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();

        } else {
            toast("请检查网络是否连接");
        }
    }

    @Override
    protected void events() {
    }

    private void getHttpData() {
        retrofitApi.splash()
                .compose(RxUtil.compose())
                .subscribe(new BaseSubscribe<StartPageBean>(StartPageActivity.this) {

                    @Override
                    protected void onSuccess(final StartPageBean model) {
                        InitAdvActivity.start(StartPageActivity.this, model.data);
                        StartPageActivity.this.finish();
                    }

                    @Override
                    protected void onFailed(String msg) {
                        // Failure is logged and the app goes on without an ad; InitAdvActivity
                        // takes a null bean.
                        Log.d("OKHttp_splash", msg);
                        InitAdvActivity.start(StartPageActivity.this, null);
                        StartPageActivity.this.finish();
                    }
                });
    }
}
