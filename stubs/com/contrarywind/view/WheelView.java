/* Stand-in for Android-PickerView's WheelView: a vertical wheel of item texts; dragging moves the centre item,
 * which is the chosen one and is drawn in the centre colour. */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> items = new ArrayList<>();
    private int current, downIndex, colorCenter = 0xff2a2a2a;
    private float downY;
    private final float itemHeight;
    private OnItemSelectedListener listener;

    public WheelView(Context context) { this(context, null); }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2.4f;
    }

    public void setItems(List<?> list, int index) {
        items.clear();
        if (list != null) for (Object o : list) items.add(o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o));
        setCurrentItem(index);
    }

    public void setTextColorCenter(int color) { colorCenter = color; invalidate(); }
    public void setOnItemSelectedListener(OnItemSelectedListener l) { listener = l; }
    public int getCurrentItem() { return current; }

    public void setCurrentItem(int index) {
        int clamped = Math.max(0, Math.min(index, items.size() - 1));
        boolean changed = clamped != current;
        current = clamped;
        invalidate();
        // The listener runs on every change of index, including ones made by setItems,
        // setCurrentItem and each step of a drag. The library reports a selection only once
        // scrolling settles.
        if (changed && listener != null) listener.onItemSelected(current);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int h = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightSpec) : (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setColor(0xffd5d5d5);
        canvas.drawLine(0, cy - itemHeight / 2, getWidth(), cy - itemHeight / 2, paint);
        canvas.drawLine(0, cy + itemHeight / 2, getWidth(), cy + itemHeight / 2, paint);
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int idx = current + i;
            if (idx < 0 || idx >= items.size()) continue;
            paint.setColor(i == 0 ? colorCenter : 0xffa8a8a8);
            canvas.drawText(items.get(idx), getWidth() / 2f, cy + i * itemHeight - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) { downY = ev.getY(); downIndex = current; }
        else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE || ev.getActionMasked() == MotionEvent.ACTION_UP)
            setCurrentItem(downIndex + Math.round((downY - ev.getY()) / itemHeight));
        return true;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
