/* Stand-in for Umeng SHARE_MEDIA: share platforms, each with the package of the app that shares to it. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"), WEIXIN_CIRCLE("com.tencent.mm"), QQ("com.tencent.mobileqq"), QZONE("com.tencent.mobileqq");

    private final String packageName;

    SHARE_MEDIA(String packageName) { this.packageName = packageName; }

    public String getPackageName() { return packageName; }
}
