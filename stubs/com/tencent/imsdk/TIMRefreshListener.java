/* Stand-in for Tencent IM (v1) TIMRefreshListener: told when the signed-in user's conversations change. */
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {
    void onRefresh();
    void onRefreshConversation(List<TIMConversation> conversations);
}
