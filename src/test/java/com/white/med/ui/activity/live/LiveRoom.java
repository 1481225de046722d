package com.white.med.ui.activity.live;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.white.med.AppDriver;
import com.white.med.TestBackend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Shared steps of the live-room tests: labelled controls, the room's state on the backend, list texts. */
public final class LiveRoom {
    /** Taps the view showing exactly this label under root (the player stand-in's controls are labelled). */
    public static void tap(View root, String label) {
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, label, View.FIND_VIEWS_WITH_TEXT);
        for (View v : out) if (((TextView) v).getText().toString().equals(label) && v.isShown()) { v.performClick(); return; }
        throw new AssertionError("no " + label);
    }

    /** A list row scrolled into view. */
    public static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        return AppDriver.row(rv, position);
    }

    public static boolean listed(android.widget.ListView msgs, String text) {
        for (int i = 0; i < msgs.getCount(); i++) if (msgs.getItemAtPosition(i).toString().equals(text)) return true;
        return false;
    }

    /** The texts sent to a group from now on, as a member's IM listener receives them. */
    public static List<String> heard(String groupID) {
        List<String> texts = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.tencent.imsdk.v2.IMStore.addListener(new com.tencent.imsdk.v2.IMStore.Listener() {
            @Override
            public void onMessage(com.tencent.imsdk.v2.V2TIMMessage m) { if (groupID.equals(m.getGroupID())) texts.add(m.getTextElem().getText()); }
        });
        return texts;
    }

    public static boolean shows(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return !out.isEmpty();
    }

    /** A field of the live as the backend reports it (e.g. viewers, status). */
    public static String live(String stream, String field) {
        return info(stream, field, "");
    }

    /** A field of the live as the backend reports it to the signed-in user (e.g. appointment, like, collection). */
    public static String mine(String stream, String field) {
        return info(stream, field, com.white.med.util.SPUtils.getToken(AppDriver.context()));
    }

    private static String info(String stream, String field, String token) {
        try {
            okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(TestBackend.get().baseUrl() + "Live/api/liveinfo")
                    .header("XX-Token", token).post(new FormBody.Builder().add("streamName", stream).build()).build()).execute();
            return JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").get(field).getAsString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The second member of each kotlin.Pair row of a BaseQuickAdapter list (the message text). */
    public static List<String> texts(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) l.add(String.valueOf(((kotlin.Pair<?, ?>) o).getSecond()));
        return l;
    }

    public static String clipboard() {
        ClipboardManager cm = (ClipboardManager) AppDriver.context().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.hasPrimaryClip() ? cm.getPrimaryClip().getItemAt(0).getText().toString() : "";
    }
}
