/*
 * Gates the pager's own touch handling behind one flag that starts false, so swipes pass the pager
 * by until the flag is turned on.
 */
package com.white.med.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping is off unless setScrollable(true); pages still change via setCurrentItem.
 */
public class NoScrollViewPager extends ViewPager {
    private boolean scrollable = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While locked, the short circuit skips ViewPager's handler entirely, and returning false
        // hands the touch back to the parent.
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because the pager does not intercept, views inside a page still get their taps and
        // scrolls while paging is locked.
        return scrollable && super.onInterceptTouchEvent(ev);
    }
}
