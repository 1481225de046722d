/* Stand-in for TUIKit TitleBarLayout: a plain row of left title, middle title and a clickable right part (icon + title). */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private final TextView left, middle, right;
    private final ImageView rightIcon;
    private final LinearLayout rightGroup;

    public TitleBarLayout(Context context) { this(context, null); }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        left = new TextView(context);
        middle = new TextView(context);
        middle.setGravity(Gravity.CENTER);
        middle.setTextSize(17);
        right = new TextView(context);
        rightIcon = new ImageView(context);
        rightIcon.setVisibility(GONE);
        rightGroup = new LinearLayout(context);
        rightGroup.setGravity(Gravity.CENTER_VERTICAL);
        rightGroup.addView(rightIcon);
        rightGroup.addView(right);
        addView(left);
        addView(middle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightGroup);
    }

    @Override
    public void setTitle(String title, POSITION position) {
        (position == POSITION.LEFT ? left : position == POSITION.MIDDLE ? middle : right).setText(title);
    }

    @Override
    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
        rightIcon.setVisibility(VISIBLE);
    }

    @Override
    public void setOnRightClickListener(View.OnClickListener listener) { rightGroup.setOnClickListener(listener); }
}
