/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.TUIKit): login/logout of the in-memory IM store (IMStore). */
package com.tencent.qcloud.tim.uikit;

import com.tencent.imsdk.v2.IMStore;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {
    /** Signs in the user id and signature the app's backend hands out; both must be present. */
    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        if (userid == null || userid.isEmpty() || usersig == null || usersig.isEmpty()) {
            if (callback != null) callback.onError("TUIKit", IMStore.ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        IMStore.login(userid);
        if (callback != null) callback.onSuccess(null);
    }

    public static void logout(IUIKitCallBack callback) {
        IMStore.logout();
        if (callback != null) callback.onSuccess(null);
    }
}
