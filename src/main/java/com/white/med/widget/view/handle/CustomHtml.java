package com.white.med.widget.view.handle;

import android.text.Html;
import android.text.Spanned;

/**
 * HTML for RichEditText's content: its bold/italic StyleSpans become b/i tags and its ImageSpans
 * img tags with the uploaded url as src. Empty text gives "".
 */
public class CustomHtml {
    public static String toHtml(Spanned text, int option) {
        if (text.toString().trim().length() == 0) return "";
        return Html.toHtml(text, option);
    }
}
