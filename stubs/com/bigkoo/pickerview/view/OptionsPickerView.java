/* Stand-in for Android-PickerView's OptionsPickerView: shows its lists on the custom layout's wheels (the second
 * follows the first), laid over the bottom of the activity; returnData hands the chosen indexes to the listener. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener selectListener;
    private final FrameLayout overlay;
    private final View content;
    private final WheelView[] wheels = new WheelView[3];
    private List<List<T>> options2;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, OnOptionsSelectListener listener,
                             int textColorCenter, boolean outSideCancelable) {
        this.context = context;
        this.selectListener = listener;
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setClickable(true);
        if (outSideCancelable) overlay.setOnClickListener(v -> dismiss());
        content = LayoutInflater.from(context).inflate(layoutRes, overlay, false);
        content.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(content.getLayoutParams());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        overlay.addView(content, lp);
        findWheels(content);
        for (WheelView w : wheels) if (w != null) w.setTextColorCenter(textColorCenter);
        if (wheels[0] != null) wheels[0].setOnItemSelectedListener(index -> {
            if (options2 != null && wheels[1] != null) wheels[1].setItems(index < options2.size() ? options2.get(index) : null, 0);
        });
        if (customListener != null) customListener.customLayout(content);
    }

    /** The layout's WheelViews in order (options1, options2, options3). */
    private void findWheels(View v) {
        if (v instanceof WheelView) {
            for (int i = 0; i < 3; i++) if (wheels[i] == null) { wheels[i] = (WheelView) v; return; }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findWheels(((ViewGroup) v).getChildAt(i));
        }
    }

    public void setPicker(List<T> options1Items) { setPicker(options1Items, null); }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options2 = options2Items;
        if (wheels[0] != null) wheels[0].setItems(options1Items, 0);
        if (wheels[1] != null) {
            wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
            wheels[1].setItems(options2Items != null && !options2Items.isEmpty() ? options2Items.get(0) : null, 0);
        }
        if (wheels[2] != null) wheels[2].setVisibility(View.GONE);
    }

    public boolean isShowing() { return overlay.getParent() != null; }

    public void show() {
        if (isShowing()) return;
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        // Shown without any animation by adding the overlay to the activity's content view, so a
        // context that does not wrap an Activity fails on the cast. The library instead attaches
        // the picker to the window's decor view and animates it in; dismiss likewise removes it at
        // once, with no exit animation.
        ViewGroup root = ((Activity) c).findViewById(android.R.id.content);
        root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (isShowing()) ((ViewGroup) overlay.getParent()).removeView(overlay);
    }

    /** Hands the current index of each wheel to the select listener. */
    public void returnData() {
        if (selectListener == null) return;
        selectListener.onOptionsSelect(index(0), index(1), index(2), content);
    }

    private int index(int i) { return wheels[i] == null || wheels[i].getVisibility() != View.VISIBLE ? 0 : wheels[i].getCurrentItem(); }
}
