/*
 * Base RxJava observer that turns a BaseData response into UI outcomes. onNext routes by code: 1
 * reaches the subclass's onSuccess, 1001 shows a re-login dialog whose confirm button runs
 * logoutTUIKit, 1003 opens LoginActivity directly, and any other code toasts the server msg
 * through onFailed. Transport and parsing failures arrive at onError, which sorts the throwable
 * into an ExceptionReason. onException then maps that reason to a fixed message for onFailed. The
 * stored Context backs every toast, dialog and activity launch.
 */
package com.white.med.net;

import android.content.Context;
import android.net.ParseException;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonParseException;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.white.med.ui.activity.login.LoginActivity;
import com.white.med.ui.activity.login.UserInfo;
import com.white.med.util.SPUtils;
import com.white.med.widget.dialog.CurrencyDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseSubscribe<T extends BaseData> implements Observer<T> {
    /**
     * Used for toasts, the re-login dialog, SPUtils clearing and starting LoginActivity.
     */
    private Context context;

    public BaseSubscribe(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T response) {
        // Branches are tested in the order success, need-login, check-token, and the three codes
        // are distinct, so at most one special branch runs.
        if (response.isSuccess()) {
            onSuccess(response);
        }else if (response.isNeedLogin()) {
            new CurrencyDialog.Builder()
                    .setContext(context)
                    .setContent("请重新登录")
                    .setTvRight("确认")
                    .setStatus(1)
                    .setSureListener(dialog -> logoutTUIKit((CurrencyDialog) dialog))
                    .build()
                    .show();
        } else if (response.isCheckToken()){
           // Unlike 1001, this opens the login screen with no dialog and without clearing the
           // token, auto-login flag or SPUtils storage.
           LoginActivity.start(context);
        }else {
            // Any unrecognised code shows the server msg; subclasses can override onFailed to
            // handle it differently.
            onFailed(response.msg);
        }
    }

    /**
     * Logs out of TUIKit and, in both callbacks, clears the token, turns off auto-login, clears
     * SPUtils storage, dismisses the dialog and returns to login.
     */
    private void logoutTUIKit(CurrencyDialog dialog) {
        TUIKit.logout(new IUIKitCallBack() {
            @Override
                public void onSuccess(Object data) {
                UserInfo.getInstance().setToken("");
                UserInfo.getInstance().setAutoLogin(false);
                SPUtils.clear(context);
                dialog.dismiss();
                LoginActivity.start(context);
                //注销时清除此前所有登录和目录界面
                ActivityUtils.finishAllActivities();
            }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // The failure is only logged; the same local sign-out then runs, so a failed
                    // TUIKit logout still leaves the user signed out here.
                    Log.d("logout fail", errCode + "=" + errMsg);

                    UserInfo.getInstance().setToken("");
                    UserInfo.getInstance().setAutoLogin(false);
                    SPUtils.clear(context);
                    dialog.dismiss();
                    LoginActivity.start(context);
                    //注销时清除此前所有登录和目录界面
                    ActivityUtils.finishAllActivities();
                }
});
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        // Order matters: HttpException is checked first, SocketTimeoutException falls into the
        // timeout branch as an InterruptedIOException, and anything unmatched becomes
        // UNKNOWN_ERROR.
        if (e instanceof HttpException) {     //   HTTP错误
            onException(ExceptionReason.BAD_NETWORK, e);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {   //   连接错误
            onException(ExceptionReason.CONNECT_ERROR, e);
        } else if (e instanceof InterruptedIOException) {   //  连接超时
            onException(ExceptionReason.CONNECT_TIMEOUT, e);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {   //  解析错误
            onException(ExceptionReason.PARSE_ERROR, e);
        } else {
            onException(ExceptionReason.UNKNOWN_ERROR, e);
}
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T response);

    protected void onFailed(String e) {
        Toast.makeText(context, e, Toast.LENGTH_SHORT).show();
    }

    /**
     * Public, so callers or subclasses can report a reason directly; only the reason decides which
     * message reaches onFailed.
     */
    public void onException(ExceptionReason reason, Throwable e) {
        switch (reason) {
            case CONNECT_ERROR:
                onFailed("连接错误");
                break;

            case CONNECT_TIMEOUT:
                onFailed("连接超时");
                break;

            case BAD_NETWORK:
                onFailed("网络问题");
                break;

            case PARSE_ERROR:
                onFailed("解析数据失败");
                break;
            // Reached by UNKNOWN_ERROR.
            default:
                onFailed("未知错误");
                break;
}
    }

    public enum ExceptionReason {
        PARSE_ERROR,
        BAD_NETWORK,
        CONNECT_ERROR,
        CONNECT_TIMEOUT,
        UNKNOWN_ERROR,
    }
}
