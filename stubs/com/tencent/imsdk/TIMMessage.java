/* Stand-in for Tencent IM (v1) TIMMessage: a received message, wrapping the in-memory store's V2TIMMessage. */
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TIMMessage {
    private final V2TIMMessage message;
    TIMMessage(V2TIMMessage message) { this.message = message; }
    public String getSender() { return message.getSender(); }
}
