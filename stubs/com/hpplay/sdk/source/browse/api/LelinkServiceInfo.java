/* Stand-in for Lebo LelinkServiceInfo: a cast receiver found by browsing. */
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private String name;

    public LelinkServiceInfo(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
