/* Stand-in for Tencent IM (v1) TIMCallBack: outcome of a login. */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);
    void onSuccess();
}
