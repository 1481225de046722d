/*
 * Keeps two flags, bold and italic. Setting one styles the current selection, and a TextWatcher
 * also applies it to later typed text over the range that onTextChanged recorded. Pictures go in
 * as an object replacement character carrying an ImageSpan, which is swapped for the loaded bitmap
 * when Glide delivers it. Each cursor move reports the style at the cursor through the listener,
 * so a toolbar can mirror it.
 */
package com.white.med.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.white.med.widget.view.bean.FontStyle;

/**
 * Editor with bold/italic StyleSpans (on the selection, and on text typed while switched on) and
 * ImageSpans for inserted pictures, whose source is the picture url.
 */
public class RichEditText extends AppCompatEditText {

    public interface OnSelectChangeListener {
        void onSelect(int start, int end);

        void onFontStyleChange(FontStyle fontStyle);
    }

    private OnSelectChangeListener listener;
    /**
     * inserting is true only while setImg edits the text, so the watcher leaves the picture's
     * characters unstyled. insStart and insEnd carry the last changed range from onTextChanged to
     * afterTextChanged.
     */
    private boolean bold, italic, inserting;
    private int insStart, insEnd;

    public RichEditText(Context context) {
        this(context, null);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                insStart = start;
                insEnd = start + count;
            }

            @Override
            public void afterTextChanged(Editable e) {
                // A deletion has count 0, so insEnd equals insStart and nothing is styled. Typing
                // "ab" at 5 with bold on gives a bold span over 5..7. Exclusive bounds keep the
                // next typing from stretching that span, and the next typing gets its own span.
                if (inserting || insEnd <= insStart) return;
                if (bold) e.setSpan(new StyleSpan(Typeface.BOLD), insStart, insEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (italic) e.setSpan(new StyleSpan(Typeface.ITALIC), insStart, insEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        });
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
        style(Typeface.BOLD, bold);
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
        style(Typeface.ITALIC, italic);
    }

    /** Sets or clears one style over the current selection, keeping it outside the selection. */
    private void style(int type, boolean on) {
        Editable e = getText();
        int start = getSelectionStart(), end = getSelectionEnd();
        // With a bare cursor or no text, nothing changes here, though the flag the caller set
        // still styles the next typed text.
        if (e == null || start >= end) return;
        // Each span of this type over the selection is cut back. For example, bold over 2..10 with
        // selection 4..6 becomes 2..4 and 6..10, and turning bold on then adds 4..6, so one span
        // covers the selection.
        for (StyleSpan span : e.getSpans(start, end, StyleSpan.class)) {
            if (span.getStyle() != type) continue;
            int s = e.getSpanStart(span), t = e.getSpanEnd(span);
            e.removeSpan(span);
            if (s < start) e.setSpan(new StyleSpan(type), s, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (t > end) e.setSpan(new StyleSpan(type), end, t, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (on) e.setSpan(new StyleSpan(type), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Inserts the picture at the cursor on its own line; a grey box stands in until it loads. */
    public void setImg(String url) {
        Editable e = getText();
        if (TextUtils.isEmpty(url) || e == null) return;
        // A picture fills the text width less padding, with a minimum of 200px, which also applies
        // before layout when the width is still 0.
        int width = Math.max(getWidth() - getPaddingLeft() - getPaddingRight(), 200);
        Drawable holder = new ColorDrawable(Color.LTGRAY);
        holder.setBounds(0, 0, width, width / 2);
        ImageSpan span = new ImageSpan(holder, url);
        // getSelectionStart() is -1 when there is no cursor, so the picture then goes at the very
        // start.
        int at = Math.max(getSelectionStart(), 0);
        inserting = true;
        // The newlines put the picture on its own line. The span covers only the middle character
        // (at+1..at+2), and the cursor lands after the second newline.
        e.insert(at, "\n\uFFFC\n");
        e.setSpan(span, at + 1, at + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        inserting = false;
        setSelection(at + 3);
        Glide.with(getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // The position is read again because text may have been typed or deleted while the
                // picture loaded. A start of -1 means the picture was removed, and the result is
                // dropped.
                int s = e.getSpanStart(span), t = e.getSpanEnd(span);
                if (s < 0) return;
                Drawable d = new BitmapDrawable(getResources(), bitmap);
                // Height keeps the bitmap's aspect ratio: a width of 600 with a 1200x800 bitmap
                // gives 400. The max guards against a zero-width bitmap.
                d.setBounds(0, 0, width, width * bitmap.getHeight() / Math.max(bitmap.getWidth(), 1));
                e.removeSpan(span);
                e.setSpan(new ImageSpan(d, url), s, t, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (listener == null || getText() == null) return;
        listener.onSelect(selStart, selEnd);
        FontStyle fontStyle = new FontStyle();
        // Looks at spans over the character just before the selection start (from 0 when the
        // cursor is at 0), so the reported style is that of the text the cursor follows. The
        // editor's own bold and italic flags are not changed here.
        int at = Math.max(selStart - 1, 0);
        for (StyleSpan span : getText().getSpans(at, selStart, StyleSpan.class)) {
            if (span.getStyle() == Typeface.BOLD) fontStyle.setBold(true);
            if (span.getStyle() == Typeface.ITALIC) fontStyle.setItalic(true);
        }
        listener.onFontStyleChange(fontStyle);
    }
}
