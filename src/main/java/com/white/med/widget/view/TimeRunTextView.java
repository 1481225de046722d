/*
 * Runs a self-reposting Runnable that shows the remaining seconds and then takes one off.
 * startTime restarts it, and detaching from the window stops it.
 */
package com.white.med.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Counts down once a second from the given number of seconds, shown as "d天 HH:mm:ss".
 */
public class TimeRunTextView extends AppCompatTextView {
    private long seconds;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            show();
            // startTime(3) shows 3, 2, 1 and 0 a second apart, then stops. A negative input is
            // raised to 0 and shows once.
            if (seconds > 0) {
                seconds--;
                postDelayed(this, 1000);
            }
        }
    };

    public TimeRunTextView(Context context) {
        super(context);
    }

    public TimeRunTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTime(long seconds) {
        // Dropping the pending tick first keeps two countdown chains from running at once.
        removeCallbacks(tick);
        this.seconds = Math.max(seconds, 0);
        tick.run();
    }

    private void show() {
        // 90061 seconds gives 1天 01:01:01, with the day count not padded.
        long d = seconds / 86400, h = seconds % 86400 / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        setText(String.format("%d天 %02d:%02d:%02d", d, h, m, s));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
