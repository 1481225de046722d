/*
 * Response envelope with no payload; BaseSubscribe tests its code against 1, 1001 and 1003 to
 * route each response.
 */
package com.white.med.net;

public class BaseData {
    /**
     * code : 1
     * msg : 获取成功
     */

    public int code;
    public String msg;

    public boolean isSuccess() {
        return code == 1;
    }
    public boolean isNeedLogin() {
        return code == 1001;
    }
    public boolean isCheckToken() {
        return code == 1003;
    }
}
