/* Stand-in for TUIKit MessageLayout: a plain list of a chat's text messages (own ones right-aligned); no avatars drawn. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {
    private final List<V2TIMMessage> messages = new ArrayList<>();

    public MessageLayout(Context context) { this(context, null); }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                int pad = (int) (8 * getResources().getDisplayMetrics().density);
                tv.setPadding(pad, pad, pad, pad);
                tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ViewHolder(tv) {};
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                V2TIMMessage m = messages.get(position);
                TextView tv = (TextView) holder.itemView;
                tv.setGravity(m.isSelf() ? Gravity.END : Gravity.START);
                tv.setText(m.getTextElem().getText());
            }

            @Override
            public int getItemCount() { return messages.size(); }
        });
    }

    /**
     * Does nothing here, while TUIKit rounds the message avatars with this radius.
     */
    public void setAvatarRadius(int radius) {}

    public void setMessages(List<V2TIMMessage> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) scrollToPosition(messages.size() - 1);
    }
}
