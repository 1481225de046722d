/* Stand-in for zhy TagAdapter: makes one view per item for a TagFlowLayout, holds the pre-selected positions and
 * is told when a tag is selected or unselected. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private Runnable onDataChanged;

    @SuppressWarnings("unchecked")
    public TagAdapter(List<? extends T> datas) { mTagDatas = (List<T>) datas; }

    public int getCount() { return mTagDatas == null ? 0 : mTagDatas.size(); }

    public T getItem(int position) { return mTagDatas.get(position); }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Positions shown as selected when the adapter is set or its data changes. */
    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) mCheckedPosList.addAll(set);
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() { return mCheckedPosList; }

    public void onSelected(int position, View view) { }

    public void unSelected(int position, View view) { }

    /** Rebuilds the tags of the layout showing this adapter. */
    public void notifyDataChanged() { if (onDataChanged != null) onDataChanged.run(); }

    void setOnDataChangedListener(Runnable r) { onDataChanged = r; }
}
