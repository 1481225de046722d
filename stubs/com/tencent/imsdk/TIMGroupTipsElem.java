/* Stand-in for Tencent IM (v1) TIMGroupTipsElem: a group join/quit notice. */
package com.tencent.imsdk;

public class TIMGroupTipsElem {
    public enum Type { Join, Quit }
    private final Type type;
    TIMGroupTipsElem(Type type) { this.type = type; }
    public Type getTipsType() { return type; }
}
