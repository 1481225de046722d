/* Stand-in for TUIKit ITitleBarLayout: a title bar with left, middle and right titles. */
package com.tencent.qcloud.tim.uikit.base;

import android.view.View;

public interface ITitleBarLayout {
    enum POSITION { LEFT, MIDDLE, RIGHT }
    void setTitle(String title, POSITION position);
    void setRightIcon(int resId);
    void setOnRightClickListener(View.OnClickListener listener);
}
