/* Stand-in for BGABanner: pages one view per model (inflated from the item layout, filled by its Adapter) in a
 * ViewPager, turning pages by itself when auto-play is on; item taps go to its Delegate. */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends FrameLayout {
    private static final long INTERVAL_MS = 3000;
    private final ViewPager pager;
    private final List<View> views = new ArrayList<>();
    private List<?> models = new ArrayList<>();
    private Adapter adapter;
    private Delegate delegate;
    private boolean autoPlayAble = true;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % views.size());
            postDelayed(this, INTERVAL_MS);
        }
    };
    private final PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override public int getCount() { return views.size(); }
        @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object o) { return view == o; }
        @Override public int getItemPosition(@NonNull Object o) { return POSITION_NONE; }
        @Override public void destroyItem(@NonNull ViewGroup c, int p, @NonNull Object o) { c.removeView((View) o); }
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View v = views.get(position);
            if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
            container.addView(v);
            return v;
        }
    };

    public BGABanner(Context context) { this(context, null); }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(pagerAdapter);
        // Only the ViewPager is added as a child, so no page indicator dots are drawn, unlike
        // BGABanner, which shows them by default.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAutoPlayAble(boolean autoPlayAble) { this.autoPlayAble = autoPlayAble; restartPlay(); }

    /** One page per model, each inflated from layoutResId; tips (captions) are not drawn. */
    @SuppressWarnings("unchecked")
    public void setData(@LayoutRes int layoutResId, @Nullable List<? extends Object> models, @Nullable List<String> tips) {
        this.models = models == null ? new ArrayList<>() : models;
        views.clear();
        for (int i = 0; i < this.models.size(); i++) {
            final int pos = i;
            View v = LayoutInflater.from(getContext()).inflate(layoutResId, pager, false);
            v.setOnClickListener(c -> { if (delegate != null) delegate.onBannerItemClick(this, c, this.models.get(pos), pos); });
            views.add(v);
        }
        pagerAdapter.notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        fill();
        restartPlay();
    }

    public void setAdapter(@Nullable Adapter adapter) { this.adapter = adapter; fill(); }

    public void setDelegate(@Nullable Delegate delegate) { this.delegate = delegate; }

    @SuppressWarnings("unchecked")
    private void fill() {
        if (adapter == null) return;
        for (int i = 0; i < views.size(); i++) adapter.fillBannerItem(this, views.get(i), models.get(i), i);
    }

    private void restartPlay() {
        removeCallbacks(next);
        if (autoPlayAble && views.size() > 1 && isAttachedToWindow()) postDelayed(next, INTERVAL_MS);
    }

    @Override protected void onAttachedToWindow() { super.onAttachedToWindow(); restartPlay(); }
    @Override protected void onDetachedFromWindow() { removeCallbacks(next); super.onDetachedFromWindow(); }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, @Nullable M model, int position);
    }
}
