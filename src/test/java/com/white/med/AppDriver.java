package com.white.med;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.white.med.net.RetrofitUtil;
import com.white.med.ui.activity.login.LoginBean;
import com.white.med.util.SPUtils;
import com.white.med.util.live.TCHTTPMgr;
import com.white.med.util.live.TCUserMgr;

import org.json.JSONObject;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the job tests: sign in as LoginActivity stores it, start screens, read toasts. */
public final class AppDriver {
    public static final String PASSWORD = "123456";

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in through the backend stand-in and stores token, signature and user as LoginActivity does. */
    public static LoginBean.DataBean signIn(String phone) {
        TestBackend.get();
        LoginBean bean = RetrofitUtil.getInstance().getRetrofitApi().login(phone, PASSWORD).blockingFirst();
        if (!bean.isSuccess()) throw new AssertionError(bean.msg);
        Context c = context();
        SPUtils.put(c, "token", bean.data.token);
        SPUtils.put(c, "user_sig", bean.data.userSig);
        SPUtils.put(c, "user_info", new Gson().toJson(bean.data.user));
        TUIKit.login(bean.data.user.id, bean.data.userSig, new IUIKitCallBack() {
            public void onSuccess(Object data) { }
            public void onError(String module, int errCode, String errMsg) { throw new AssertionError(errMsg); }
        });
        TCUserMgr.getInstance().login(bean.data.user.id, bean.data.user.nickname, bean.data.user.avatar_url, PASSWORD, new TCHTTPMgr.Callback() {
            public void onSuccess(JSONObject data) { }
            public void onFailure(int code, String msg) { throw new AssertionError(msg); }
        });
        return bean.data;
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        TestBackend.get();
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(context(), cls));
    }

    /** The activity's next startActivity intent, waiting for network replies; null if none came. */
    public static Intent nextStarted(Activity a) {
        Intent[] got = new Intent[1];
        try {
            TestBackend.idleUntil(() -> (got[0] = shadowOf(a.getApplication()).getNextStartedActivity()) != null);
        } catch (AssertionError timedOut) {
            return null;
        }
        return got[0];
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        v.performClick();
    }
}
