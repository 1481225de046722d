/*
 * Typed response envelope whose code selects success (1) or need-login (1001) handling.
 */
package com.white.med.net;

public class BaseBean<T> {

    public int code;
    public String msg;
    public T data;


    public boolean isSuccess() {
        return code == 1;
    }
    public boolean isNeedLogin() {
        return code == 1001;
    }
}
