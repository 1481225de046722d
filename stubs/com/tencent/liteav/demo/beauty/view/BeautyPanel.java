/* Stand-in for the LiteAV demo BeautyPanel (beauty filter controls of the native pusher): a plain empty panel. */
package com.tencent.liteav.demo.beauty.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BeautyPanel extends FrameLayout {
    public BeautyPanel(Context context) { this(context, null); }

    public BeautyPanel(Context context, AttributeSet attrs) { super(context, attrs); }
}
