/*
 * RxJava observer for BaseBean envelopes that hands subclasses only the unwrapped data payload.
 * onNext passes data to onSuccess when code is 1 and otherwise toasts the server msg through
 * onFailed, so need-login codes get no special handling here. onError sorts throwables into an
 * ExceptionReason in the same way as BaseSubscribe. onException maps that reason to a fixed
 * message for onFailed.
 */
package com.white.med.net;

import android.content.Context;
import android.net.ParseException;
import android.widget.Toast;

import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseSubscribe2<T> implements Observer<BaseBean<T>> {
    private Context context;

    public BaseSubscribe2(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseBean<T> response) {
        if (response.isSuccess()) {
            // Only data is forwarded; code and msg are dropped on success.
            onSuccess(response.data);
        } else {
            // Covers every code other than 1, including 1001, because this observer never checks
            // isNeedLogin.
            onFailed(response.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        // Order matters: InterruptedIOException subclasses such as SocketTimeoutException map to
        // CONNECT_TIMEOUT, and any throwable outside these types becomes UNKNOWN_ERROR.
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

    /**
     * The default failure output is a short toast; override this to send messages elsewhere.
     */
    protected void onFailed(String e) {
        Toast.makeText(context, e, Toast.LENGTH_SHORT).show();
    }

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
