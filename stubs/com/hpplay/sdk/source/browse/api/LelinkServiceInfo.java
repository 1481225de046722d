/* Stand-in for Lebo LelinkServiceInfo: a cast receiver found by browsing. */
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private String name;
    private String uid;

    public LelinkServiceInfo(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public String getName() { return name; }

    public String getUid() { return uid; }
}
