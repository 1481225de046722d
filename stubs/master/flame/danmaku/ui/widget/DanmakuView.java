/* Stand-in for DanmakuFlameMaster's DanmakuView: the layouts hold it where the comments would fly; the app draws none on it. */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DanmakuView extends FrameLayout {
    public DanmakuView(Context context) { this(context, null); }

    public DanmakuView(Context context, AttributeSet attrs) { super(context, attrs); }
}
