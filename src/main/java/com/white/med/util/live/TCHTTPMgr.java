package com.white.med.util.live;

import org.json.JSONObject;

/** Result callback of the live-room account calls (TCUserMgr). */
public class TCHTTPMgr {
    public interface Callback {
        void onSuccess(JSONObject data);

        void onFailure(int code, String msg);
    }
}
