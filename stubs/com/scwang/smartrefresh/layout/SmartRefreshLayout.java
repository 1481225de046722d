/* Stand-in for SmartRefreshLayout 1.1.x: a layout wrapping its content. Pulling down at the top refreshes, pulling
 * up at the bottom or scrolling a RecyclerView inside to its end loads more; finishRefresh/finishLoadMore end them. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true, refreshing, loading;
    private float downY, dragY;
    private int dragDir;
    private final int touchSlop;
    private final RecyclerView.OnScrollListener endListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            if (dy > 0 && !rv.canScrollVertically(1)) autoLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) { this(context, null); }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener l) { mRefreshListener = l; }
    public void setOnLoadMoreListener(OnLoadMoreListener l) { mLoadMoreListener = l; }
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener l) { mRefreshListener = l; mLoadMoreListener = l; }
    public void setEnableRefresh(boolean enabled) { enableRefresh = enabled; }
    public void setEnableLoadMore(boolean enabled) { enableLoadMore = enabled; }

    /** Starts a refresh now, calling the refresh listener, unless one is already running. */
    public boolean autoRefresh() {
        if (refreshing || mRefreshListener == null) return false;
        refreshing = true;
        mRefreshListener.onRefresh(this);
        return true;
    }

    /** Starts loading more now, calling the load-more listener, unless disabled or already loading. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || loading || refreshing || mLoadMoreListener == null) return false;
        loading = true;
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    @Override public RefreshLayout finishRefresh() { refreshing = false; return this; }
    @Override public RefreshLayout finishLoadMore() { loading = false; return this; }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        hookRecyclers(this);
    }

    private void hookRecyclers(View v) {
        if (v instanceof RecyclerView) {
            ((RecyclerView) v).removeOnScrollListener(endListener);
            ((RecyclerView) v).addOnScrollListener(endListener);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) hookRecyclers(((ViewGroup) v).getChildAt(i));
        }
    }

    private View content() { return getChildCount() > 0 ? getChildAt(0) : null; }

    /** Decides, from a down and the moves after it, whether the gesture is a pull down (1) or up (-1). */
    private void detect(MotionEvent ev, View c) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) { downY = ev.getY(); dragDir = 0; }
        else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDir == 0) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && enableRefresh && !refreshing && !c.canScrollVertically(-1)) dragDir = 1;
            else if (dy < -touchSlop && enableLoadMore && !loading && !c.canScrollVertically(1)) dragDir = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View c = content();
        if (c == null) return false;
        detect(ev, c);
        return dragDir != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View c = content();
        if (c == null) return false;
        detect(ev, c);
        if (dragDir == 0) return true;
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragY = ev.getY() - downY;
            // No header or footer is drawn in this stub. Only the content slides, by half the
            // drag, whereas the library shows its refresh header and load-more footer.
            c.setTranslationY(dragDir > 0 ? Math.max(0, dragY / 2) : Math.min(0, dragY / 2));
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            c.setTranslationY(0);
            if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dragY) / 2 > 60 * getResources().getDisplayMetrics().density) {
                if (dragDir > 0) autoRefresh(); else autoLoadMore();
            }
            dragDir = 0;
            dragY = 0;
        }
        return true;
    }
}
