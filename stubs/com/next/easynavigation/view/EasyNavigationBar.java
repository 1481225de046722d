/* Stand-in for EasyNavigation's EasyNavigationBar: a bottom tab bar built from titles and icons that shows the
 * selected tab's fragment above it (through the FragmentManager the caller gives), asking the tab listener first. */
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    private static final int CONTENT_ID = 0x00ea5e01;
    private final FrameLayout content;
    private final View line;
    private final LinearLayout tabBar;
    private final List<LinearLayout> tabs = new ArrayList<>();
    private String[] titles = new String[0];
    private int[] normalIcons = new int[0], selectIcons = new int[0];
    private int textSizeSp = 12, textTopDp = 2, normalTextColor = 0xff666666, selectTextColor = 0xff333333;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
    private boolean hasPadding;
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;
    private OnTabLoadListener onTabLoadListener;
    private int current = -1;

    public EasyNavigationBar(Context context) { this(context, null); }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(CONTENT_ID);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        line = new View(context);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        tabBar = new LinearLayout(context);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] items) { titles = items; return this; }
    public EasyNavigationBar normalIconItems(int[] items) { normalIcons = items; return this; }
    public EasyNavigationBar selectIconItems(int[] items) { selectIcons = items; return this; }
    public EasyNavigationBar tabTextSize(int sp) { textSizeSp = sp; return this; }
    public EasyNavigationBar tabTextTop(int dp) { textTopDp = dp; return this; }
    public EasyNavigationBar normalTextColor(int color) { normalTextColor = color; return this; }
    public EasyNavigationBar selectTextColor(int color) { selectTextColor = color; return this; }
    public EasyNavigationBar navigationBackground(int color) { tabBar.setBackgroundColor(color); return this; }
    public EasyNavigationBar lineColor(int color) { line.setBackgroundColor(color); return this; }
    public EasyNavigationBar scaleType(ImageView.ScaleType type) { scaleType = type; return this; }
    /** Only the plain mode (0, no raised centre tab) is drawn. */
    public EasyNavigationBar mode(int mode) { return this; }
    public EasyNavigationBar hasPadding(boolean padding) { hasPadding = padding; return this; }
    public EasyNavigationBar setOnTabClickListener(OnTabClickListener l) { onTabClickListener = l; return this; }
    public EasyNavigationBar setOnTabLoadListener(OnTabLoadListener l) { onTabLoadListener = l; return this; }
    /** There is no centre tab in the plain mode, so this listener is never asked. */
    public EasyNavigationBar setOnCenterTabClickListener(OnCenterTabSelectListener l) { return this; }
    public EasyNavigationBar fragmentList(List<Fragment> list) { fragments = list; return this; }
    public EasyNavigationBar fragmentManager(FragmentManager fm) { fragmentManager = fm; return this; }
    /** Pages never swipe here: tabs switch only by tapping or selectTab. */
    public EasyNavigationBar canScroll(boolean canScroll) { return this; }

    private int dp(float v) { return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()); }

    /** Adds one tab per title and every fragment (the first one shown), then tells the load listener. */
    public EasyNavigationBar build() {
        tabBar.removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.length; i++) {
            final int pos = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            if (hasPadding) tab.setPadding(0, dp(6), 0, dp(6));
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(scaleType);
            tab.addView(icon, new LayoutParams(dp(24), dp(24)));
            TextView text = new TextView(getContext());
            text.setText(titles[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            LayoutParams tlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tlp.topMargin = dp(textTopDp);
            tab.addView(text, tlp);
            tab.setOnClickListener(v -> onTabClick(v, pos));
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs.add(tab);
        }
        if (fragmentManager != null) {
            // Fragments go into a plain FrameLayout here and are switched by hiding and showing
            // them. The library instead pages them in a ViewPager, which is what its canScroll
            // setting controls.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                Fragment old = fragmentManager.findFragmentByTag("easy_nav_" + i);
                if (old != null) ft.remove(old);
                ft.add(CONTENT_ID, fragments.get(i), "easy_nav_" + i);
                if (i != 0) ft.hide(fragments.get(i));
            }
            ft.commitAllowingStateLoss();
        }
        current = -1;
        if (!tabs.isEmpty()) show(0);
        if (onTabLoadListener != null) onTabLoadListener.onTabLoadCompleteEvent();
        return this;
    }

    private void onTabClick(View view, int position) {
        if (position == current) {
            if (onTabClickListener != null) onTabClickListener.onTabReSelectEvent(view, position);
            return;
        }
        if (onTabClickListener != null && onTabClickListener.onTabSelectEvent(view, position)) return;
        show(position);
    }

    /** Selects a tab from code; with askListener true the tab listener may stop it, as for a tap. */
    public void selectTab(int position, boolean askListener) {
        if (position < 0 || position >= tabs.size()) return;
        if (askListener) onTabClick(tabs.get(position), position);
        else if (position != current) show(position);
    }

    private void show(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            boolean sel = i == position;
            int[] icons = sel ? selectIcons : normalIcons;
            if (i < icons.length) ((ImageView) tabs.get(i).getChildAt(0)).setImageResource(icons[i]);
            ((TextView) tabs.get(i).getChildAt(1)).setTextColor(sel ? selectTextColor : normalTextColor);
        }
        if (fragmentManager != null && position < fragments.size() && current != -1 && current < fragments.size()) {
            fragmentManager.beginTransaction().hide(fragments.get(current)).show(fragments.get(position)).commitAllowingStateLoss();
        }
        current = position;
    }

    public interface OnTabClickListener {
        /** Returning true stops the switch to this tab. */
        boolean onTabSelectEvent(View view, int position);
        boolean onTabReSelectEvent(View view, int position);
    }

    public interface OnTabLoadListener {
        void onTabLoadCompleteEvent();
    }

    public interface OnCenterTabSelectListener {
        boolean onCenterTabSelectEvent(View view);
    }
}
