/* Stand-in for BaseRecyclerViewAdapterHelper 2.x ItemDragAndSwipeCallback: the ItemTouchHelper callback that routes
 * long-press drags and swipes to a BaseItemDraggableAdapter. */
package com.chad.library.adapter.base.callback;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;

public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {
    private final BaseItemDraggableAdapter mAdapter;
    private int lastAction = ItemTouchHelper.ACTION_STATE_IDLE;

    public ItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter) { mAdapter = adapter; }

    @Override
    public int getMovementFlags(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh) {
        if (mAdapter.getData().isEmpty()) return 0;
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (rv.getLayoutManager() instanceof GridLayoutManager) drag |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(drag, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override public boolean isLongPressDragEnabled() { return mAdapter.isItemDraggable(); }
    @Override public boolean isItemViewSwipeEnabled() { return mAdapter.isItemSwipeEnable(); }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder vh, int actionState) {
        if (vh != null) {
            lastAction = actionState;
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) mAdapter.onItemDragStart(vh);
            else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) mAdapter.onItemSwipeStart(vh);
        }
        super.onSelectedChanged(vh, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh) {
        super.clearView(rv, vh);
        if (lastAction == ItemTouchHelper.ACTION_STATE_DRAG) mAdapter.onItemDragEnd(vh);
        else if (lastAction == ItemTouchHelper.ACTION_STATE_SWIPE) mAdapter.onItemSwipeClear(vh);
        lastAction = ItemTouchHelper.ACTION_STATE_IDLE;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // The list is reordered here in onMove, and true is returned for any pair. The library
        // only allows moves between items of the same view type, and it performs the move in
        // onMoved.
        mAdapter.onItemDragMoving(source, target);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder vh, int direction) { mAdapter.onItemSwiped(vh); }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh, float dX, float dY, int actionState, boolean active) {
        super.onChildDraw(c, rv, vh, dX, dY, actionState, active);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) mAdapter.onItemSwiping(c, vh, dX, dY, active);
    }
}
