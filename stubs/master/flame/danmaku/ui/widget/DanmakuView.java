/* Stand-in for DanmakuFlameMaster's DanmakuView: texts sent to it fly across it right to left, one row after another. */
package master.flame.danmaku.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DanmakuView extends FrameLayout {
    private int row;

    public DanmakuView(Context context) { this(context, null); }

    public DanmakuView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Adds a text that crosses the view in 6 s; the sender's own texts are drawn with a border colour. */
    public void addDanmaku(CharSequence text, boolean mine) {
        final TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(mine ? Color.YELLOW : Color.WHITE);
        tv.setShadowLayer(2, 1, 1, Color.BLACK);
        tv.setSingleLine();
        int rowH = (int) (tv.getTextSize() * 1.6f);
        int rows = Math.max(1, getHeight() / Math.max(1, rowH));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = (row++ % rows) * rowH;
        addView(tv, lp);
        tv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        ObjectAnimator a = ObjectAnimator.ofFloat(tv, "translationX", getWidth(), -tv.getMeasuredWidth());
        a.setDuration(6000);
        a.setInterpolator(new LinearInterpolator());
        a.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) { removeView(tv); }
        });
        a.start();
    }

    /** Removes every text still on screen. */
    public void release() { removeAllViews(); }
}
