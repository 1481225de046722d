/* Stand-in for Tencent IM (v1) TIMConversation: one C2C conversation of the signed-in user. */
package com.tencent.imsdk;

public class TIMConversation {
    TIMConversation() {}
}
