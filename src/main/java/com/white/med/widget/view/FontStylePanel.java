/*
 * Turns taps on four buttons into calls on one listener, which is set after construction. The bold
 * and italic buttons also flip their own selected state first, so their look changes even when no
 * listener is set.
 */
package com.white.med.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.white.med.databinding.ViewFontStylePanelBinding;

/**
 * Bar above the keyboard with bold, italic, insert-picture and hide-keyboard buttons; bold and
 * italic show as selected while on.
 */
public class FontStylePanel extends FrameLayout {

    public interface OnFontPanelListener {
        void setBold();

        void setItalic();

        void insertImg();

        void cancelKey();
    }

    private OnFontPanelListener listener;

    public FontStylePanel(Context context) {
        this(context, null);
    }

    public FontStylePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewFontStylePanelBinding b = ViewFontStylePanelBinding.inflate(LayoutInflater.from(context), this, true);
        // The on/off state lives only in the button's selected flag and is flipped before the
        // listener hears of it. Nothing in this class sets that flag from outside.
        b.btnBold.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            if (listener != null) listener.setBold();
        });
        b.btnItalics.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            if (listener != null) listener.setItalic();
        });
        // Insert and hide-keyboard keep no selected state. With no listener set, their taps do
        // nothing.
        b.btnInsert.setOnClickListener(v -> {
            if (listener != null) listener.insertImg();
        });
        b.cancelKeyboard.setOnClickListener(v -> {
            if (listener != null) listener.cancelKey();
        });
    }

    public void setOnFontPanelListener(OnFontPanelListener listener) {
        this.listener = listener;
    }
}
