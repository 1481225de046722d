/* Stand-in for Tencent IM (v1) TIMMessageUpdateListener: told of messages newly received by the signed-in user. */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageUpdateListener {
    boolean onMessagesUpdate(List<TIMMessage> msgs);
}
