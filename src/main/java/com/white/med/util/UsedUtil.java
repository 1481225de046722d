/*
 * Static helpers with no shared state: dp-to-pixel conversion, the soft keyboard, the clipboard,
 * HTML wrapping for a WebView, time formatting, PictureSelector styling, cache size and clearing,
 * input checks and a resend countdown. Cache size and clearing both walk the internal and external
 * cache folders, through folderSize and deleteDir. getCropParameterStyle copies its colours from a
 * style such as getPictureParameterStyle returns, so the crop screen matches the picker.
 */
package com.white.med.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.R;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/** Small helpers shared by the screens. */
public class UsedUtil {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating; for
        // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** type 0 shows the soft keyboard for view, 1 hides it. */
    public static void InputMethodManager(Context context, View view, int type) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null || view == null) return;
        if (type == 0) {
            // The view is focused first, because the keyboard is shown for the focused input view.
            view.requestFocus();
            imm.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Any type other than 0 hides the keyboard. Hiding goes through the window token, so
            // the view only needs to be attached, not focused.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Puts text on the clipboard and says so. */
    public static void getCopy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null text becomes an empty clip, so the label and the toast still work.
        cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /** Wraps an HTML fragment in a page that fits the screen width, for loadDataWithBaseURL. */
    public static String getHtmlDataBlack(String bodyHTML) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>body{color:#333333;word-wrap:break-word;margin:0;padding:0 12px;}"
                + "img,video{max-width:100%;height:auto;}</style></head><body>"
                + (bodyHTML == null ? "" : bodyHTML) + "</body></html>";
    }

    /** Unix seconds as text in pattern; text that is not a number is returned unchanged. */
    public static String getStrTime(String seconds, String pattern) {
        if (TextUtils.isEmpty(seconds)) return "";
        try {
            // The input is whole seconds, so it is multiplied by 1000 for Date's milliseconds.
            // Surrounding spaces are trimmed before parsing.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds.trim()) * 1000L));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    /** PictureSelector look: white title bar with dark text and icons. */
    public static PictureParameterStyle getPictureParameterStyle(Context context) {
        PictureParameterStyle s = new PictureParameterStyle();
        // Blue marks active text (complete, preview, original) and grey the inactive state.
        int blue = Color.parseColor("#4B9CFA"), grey = Color.parseColor("#9B9B9B");
        s.isChangeStatusBarFontColor = true;
        s.isOpenCheckNumStyle = true;
        s.pictureStatusBarColor = Color.WHITE;
        s.pictureTitleBarBackgroundColor = Color.WHITE;
        s.pictureContainerBackgroundColor = Color.WHITE;
        s.pictureNavBarColor = Color.WHITE;
        s.pictureTitleTextColor = Color.BLACK;
        s.pictureCancelTextColor = Color.BLACK;
        s.pictureLeftBackIcon = R.drawable.picture_icon_back_arrow;
        s.pictureTitleUpResId = R.drawable.picture_icon_orange_arrow_up;
        s.pictureTitleDownResId = R.drawable.picture_icon_orange_arrow_down;
        s.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        s.pictureCheckedStyle = R.drawable.picture_checkbox_num_selector;
        s.pictureCheckNumBgStyle = R.drawable.picture_num_oval_blue;
        s.pictureOriginalControlStyle = R.drawable.picture_original_blue_checkbox;
        s.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        s.pictureBottomBgColor = Color.parseColor("#FAFAFA");
        s.picturePreviewBottomBgColor = Color.parseColor("#FAFAFA");
        s.pictureCompleteTextColor = blue;
        s.pictureUnCompleteTextColor = grey;
        s.picturePreviewTextColor = blue;
        s.pictureUnPreviewTextColor = grey;
        s.pictureOriginalFontColor = blue;
        return s;
    }

    /** Crop screen colours matching style. */
    public static PictureCropParameterStyle getCropParameterStyle(Context context, PictureParameterStyle style) {
        PictureCropParameterStyle c = new PictureCropParameterStyle();
        c.cropTitleBarBackgroundColor = style.pictureTitleBarBackgroundColor;
        c.cropStatusBarColorPrimaryDark = style.pictureStatusBarColor;
        c.cropNavBarColor = style.pictureNavBarColor;
        c.cropTitleColor = style.pictureTitleTextColor;
        c.isChangeStatusBarFontColor = style.isChangeStatusBarFontColor;
        return c;
    }

    /** Size of the internal and external cache folders, e.g. "1.25MB". */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null when external storage is unavailable; folderSize counts
        // that as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        double kb = size / 1024d;
        // Each unit is used only below 1024 of itself. For example, 1,310,720 bytes gives 1280 KB,
        // then 1.25 MB, shown as "1.25MB". Below 1024 bytes the raw count is shown with no
        // decimals.
        if (kb < 1) return size + "B";
        if (kb < 1024) return String.format(Locale.US, "%.2fKB", kb);
        double mb = kb / 1024;
        if (mb < 1024) return String.format(Locale.US, "%.2fMB", mb);
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long folderSize(File f) {
        // A missing or null folder adds nothing, so a cache that was never created reads as 0.
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long size = 0;
        File[] files = f.listFiles();
        // listFiles returns null when a folder can't be read, and that folder then counts as 0.
        if (files != null) for (File c : files) size += folderSize(c);
        return size;
    }

    /** Deletes what the folder holds; the folder itself stays. */
    private static void deleteDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File c : files) {
            // Subfolders are emptied first, because File.delete does not remove a folder that
            // still has entries.
            if (c.isDirectory()) deleteDir(c);
            c.delete();
        }
    }

    /** Mainland mobile number: 11 digits starting with 1[3-9]. */
    public static boolean isPhoneNum(String phone) {
        // matches needs the whole string to fit, so spaces or a +86 prefix fail the check.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /** 6 to 12 characters. */
    public static boolean isPassword(String password) {
        // Only the length is checked, counted in UTF-16 chars; any characters are allowed.
        return password != null && password.length() >= 6 && password.length() <= 12;
    }

    /** 60 s countdown on the "send code" view, which stays disabled until it ends. */
    public static void time(TextView view) {
        CharSequence text = view.getText();
        // The button is disabled during the countdown so a code can't be requested again before it
        // ends.
        view.setEnabled(false);
        new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 before dividing rounds up, so the first tick near 59,998 ms shows
                // "60s" instead of "59s".
                view.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                // The text saved before the countdown started is put back once it ends.
                view.setText(text);
            }
        }.start();
    }
}
