/* Stand-in for zhy TagFlowLayout: a FlowLayout of its TagAdapter's views. Tapping a tag toggles its selection
 * (telling the adapter onSelected/unSelected), then the tag click listener. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) { this(context, null); }

    public TagFlowLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnTagClickListener(OnTagClickListener l) { mOnTagClickListener = l; }

    public TagAdapter getAdapter() { return mTagAdapter; }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        if (adapter != null) adapter.setOnDataChangedListener(this::changeAdapter);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        if (mTagAdapter == null) return;
        Set<Integer> pre = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int pos = i;
            View tag = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            final FrameLayout box = new FrameLayout(getContext());
            if (tag.getParent() != null) ((ViewGroup) tag.getParent()).removeView(tag);
            box.addView(tag);
            addView(box, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            if (pre.contains(i)) setChecked(pos, box, true);
            box.setOnClickListener(v -> {
                // Any number of tags can be selected in this stub. The library also honours
                // max_select; with 1, a tap on another tag moves the selection to it.
                setChecked(pos, box, !mSelectedView.contains(pos));
                if (mOnTagClickListener != null) mOnTagClickListener.onTagClick(box, pos, this);
            });
        }
    }

    private void setChecked(int position, View box, boolean checked) {
        box.setSelected(checked);
        if (checked) { mSelectedView.add(position); mTagAdapter.onSelected(position, box); }
        else { mSelectedView.remove(position); mTagAdapter.unSelected(position, box); }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
