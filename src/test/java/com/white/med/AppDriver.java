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

    /** Runs the step; fails if meanwhile delivering a network reply threw, which ends the app on a device (RxJava hands it to the thread). */
    public static void withoutCrash(Runnable step) {
        java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            step.run();
        } catch (AssertionError e) {
            if (crashes.isEmpty()) throw e;
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
        if (!crashes.isEmpty()) throw new AssertionError("the app crashed", crashes.get(0));
    }

    /** Lets the network replies that are on their way arrive (600 ms), failing if one crashes the app. */
    public static void settle() {
        withoutCrash(() -> {
            try { TestBackend.idleUntil(() -> false, 600); } catch (AssertionError repliesHadTimeToArrive) { }
        });
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The laid-out row view at an adapter position of a RecyclerView, waiting for its data. */
    public static View row(androidx.recyclerview.widget.RecyclerView rv, int position) {
        TestBackend.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        if (rv.findViewHolderForAdapterPosition(position) == null) rv.scrollToPosition(position);
        TestBackend.idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types into the screen's comment box (ed_comment) and presses the keyboard's send key. */
    public static void sendComment(Activity a, String words) {
        android.widget.EditText ed = a.findViewById(R.id.ed_comment);
        ed.setText(words);
        ed.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
    }

    /** Taps the row at this index of the latest list dialog (OCDialog, ReportDialog), checking its label unless null. */
    public static void pickInDialog(int index, String label) {
        View row = row(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), index);
        if (label != null && !label.equals(((android.widget.TextView) row.findViewById(R.id.tv)).getText().toString())) throw new AssertionError("no " + label);
        row.performClick();
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        v.performClick();
    }

    /** Turns the open options picker's wheels to these positions and taps its confirm button. */
    public static void pickOptions(Activity a, int first, int second) {
        ((com.contrarywind.view.WheelView) a.findViewById(R.id.options1)).setCurrentItem(first);
        ((com.contrarywind.view.WheelView) a.findViewById(R.id.options2)).setCurrentItem(second);
        click(a, R.id.tv_submit);
    }

    public static void type(Activity a, int id, String text) {
        ((android.widget.TextView) a.findViewById(id)).setText(text);
    }

    /** Checks that the latest dialog shows the text, then taps its button labelled exactly so. */
    public static void answerDialog(String shown, String button) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no dialog showing");
        View root = d.getWindow().getDecorView();
        withText(root, shown);
        withText(root, button).performClick();
    }

    private static View withText(View root, String text) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : out) if (((android.widget.TextView) v).getText().toString().equals(text)) return v;
        throw new AssertionError("dialog lacks " + text);
    }

    /** A new account (password PASSWORD), registered with the backend's SMS code and both steps. */
    public static String newAccount() {
        backend.BackendServer server = TestBackend.get();
        com.white.med.net.RetrofitApi api = RetrofitUtil.getInstance().getRetrofitApi();
        String phone = "137" + (10000000 + new java.util.Random().nextInt(90000000));
        api.sendRSms(phone).blockingFirst();
        LoginBean one = api.register(phone, server.lastSmsCode(phone), PASSWORD).blockingFirst();
        if (!one.isSuccess()) throw new AssertionError(one.msg);
        api.registerTwo("users/api/registerTwo", phone, PASSWORD, "测试" + phone.substring(7), "1").blockingFirst();
        return phone;
    }

    /** Signed in: opens MainActivity on the 我的 tab and taps the personal-centre menu row; the screen it starts. */
    public static Intent mineMenu(int row) {
        Intent i = new Intent(context(), com.white.med.ui.activity.main.MainActivity.class).putExtra("position", 3);
        androidx.fragment.app.FragmentActivity main = start(com.white.med.ui.activity.main.MainActivity.class, i);
        View mine = main.getSupportFragmentManager().findFragmentByTag("easy_nav_3").requireView();
        row(mine.findViewById(R.id.recyclerView), row).performClick();
        return nextStarted(main);
    }

    /** Grants camera/storage, runs tap (which opens the PhotoDialog), chooses 相册 and returns n PNGs from the picker. */
    public static void pickImages(Runnable tap, int n) throws java.io.IOException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try { Thread.sleep(850); } catch (InterruptedException e) { throw new RuntimeException(e); } // the picker ignores opens < 800 ms apart
        tap.run();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        if (shadowOf(app).getNextStartedActivity() == null) throw new AssertionError("the gallery did not open");
        java.util.List<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        for (int k = 0; k < n; k++) {
            java.io.File png = java.io.File.createTempFile("pick", ".png", app.getFilesDir());
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
            m.setPath(png.getAbsolutePath());
            picked.add(m);
        }
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(picked);
    }
}
