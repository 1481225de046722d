package com.white.med.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the root view's visible frame and reports the soft keyboard opening (with its height)
 * and closing.
 */
public class SoftKeyBroadManager implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View root;
    private boolean opened;

    public SoftKeyBroadManager(View root) {
        this.root = root;
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        root.getWindowVisibleDisplayFrame(r);
        int height = root.getRootView().getHeight() - r.bottom;
        // More than a fifth of the screen hidden is taken as the keyboard, not a system bar.
        if (!opened && height > root.getRootView().getHeight() / 5) {
            opened = true;
            for (SoftKeyboardStateListener l : listeners) l.onSoftKeyboardOpened(height);
        } else if (opened && height <= root.getRootView().getHeight() / 5) {
            opened = false;
            for (SoftKeyboardStateListener l : listeners) l.onSoftKeyboardClosed();
        }
    }
}
