/* Stand-in for Lebo IConnectListener: connection to a cast receiver. */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface IConnectListener {
    void onConnect(LelinkServiceInfo info, int connectType);
    void onDisconnect(LelinkServiceInfo info, int what, int extra);
}
