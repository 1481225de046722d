/* Stand-in for the LiteAV AudioEffectPanel (audio effect controls of the native pusher): a plain empty panel. */
package com.tencent.liteav.audiosettingkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AudioEffectPanel extends FrameLayout {
    public AudioEffectPanel(Context context) { this(context, null); }

    public AudioEffectPanel(Context context, AttributeSet attrs) { super(context, attrs); }
}
