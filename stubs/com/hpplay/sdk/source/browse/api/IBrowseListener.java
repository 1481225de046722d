/* Stand-in for Lebo IBrowseListener: browse results (1 found, 2 stopped, 3 timed out, -1 not authorised). */
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
