/* Stand-in for Tencent IM (v1) TIMGroupEventListener: other users joining or quitting a group the signed-in user is in. */
package com.tencent.imsdk;

public interface TIMGroupEventListener {
    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
