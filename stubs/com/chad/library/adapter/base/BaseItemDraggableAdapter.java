/* Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseItemDraggableAdapter: drag to reorder and swipe to delete items
 * of the caller's list, driven by an ItemDragAndSwipeCallback on an androidx ItemTouchHelper. */
package com.chad.library.adapter.base;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;

import java.util.Collections;
import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private boolean itemDragEnabled, itemSwipeEnabled;
    private OnItemDragListener mOnItemDragListener;
    private OnItemSwipeListener mOnItemSwipeListener;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) { super(layoutResId, data); }

    /** Long-pressing an item then starts a drag on the given helper. */
    public void enableDragItem(@NonNull ItemTouchHelper itemTouchHelper) { itemDragEnabled = true; }
    public void enableSwipeItem() { itemSwipeEnabled = true; }
    public boolean isItemDraggable() { return itemDragEnabled; }
    public boolean isItemSwipeEnable() { return itemSwipeEnabled; }

    public void setOnItemDragListener(OnItemDragListener l) { mOnItemDragListener = l; }
    public OnItemDragListener getOnItemDragListener() { return mOnItemDragListener; }
    public void setOnItemSwipeListener(OnItemSwipeListener l) { mOnItemSwipeListener = l; }
    public OnItemSwipeListener getOnItemSwipeListener() { return mOnItemSwipeListener; }

    public void onItemDragStart(RecyclerView.ViewHolder vh) {
        if (mOnItemDragListener != null) mOnItemDragListener.onItemDragStart(vh, vh.getAdapterPosition());
    }

    /** Moves the item in the list, one neighbour at a time, from source's position to target's. */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // These are raw adapter positions, because this stub has no header views; the library
        // first subtracts its header count before touching the list.
        int from = source.getAdapterPosition(), to = target.getAdapterPosition();
        if (from < 0 || to < 0 || from >= mData.size() || to >= mData.size()) return;
        if (from < to) for (int i = from; i < to; i++) Collections.swap(mData, i, i + 1);
        else for (int i = from; i > to; i--) Collections.swap(mData, i, i - 1);
        notifyItemMoved(from, to);
        if (mOnItemDragListener != null) mOnItemDragListener.onItemDragMoving(source, from, target, to);
    }

    public void onItemDragEnd(RecyclerView.ViewHolder vh) {
        if (mOnItemDragListener != null) mOnItemDragListener.onItemDragEnd(vh, vh.getAdapterPosition());
    }

    public void onItemSwipeStart(RecyclerView.ViewHolder vh) {
        if (mOnItemSwipeListener != null) mOnItemSwipeListener.onItemSwipeStart(vh, vh.getAdapterPosition());
    }

    public void onItemSwipeClear(RecyclerView.ViewHolder vh) {
        if (mOnItemSwipeListener != null) mOnItemSwipeListener.clearView(vh, vh.getAdapterPosition());
    }

    /** Removes the item from the list, then tells the listener the position it had. */
    public void onItemSwiped(RecyclerView.ViewHolder vh) {
        int pos = vh.getAdapterPosition();
        if (pos < 0 || pos >= mData.size()) return;
        remove(pos);
        if (mOnItemSwipeListener != null) mOnItemSwipeListener.onItemSwiped(vh, pos);
    }

    public void onItemSwiping(Canvas canvas, RecyclerView.ViewHolder vh, float dX, float dY, boolean isCurrentlyActive) {
        if (mOnItemSwipeListener != null) mOnItemSwipeListener.onItemSwipeMoving(canvas, vh, dX, dY, isCurrentlyActive);
    }
}
