/* Stand-in for TUIKit ConversationListLayout: the signed-in user's conversations (title, unread count, last message),
   kept current from the in-memory IM store; no avatars drawn. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.IMStore;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListLayout extends RecyclerView {
    public interface OnItemClickListener { void onItemClick(View view, int position, ConversationInfo info); }
    public interface OnItemLongClickListener { void onItemLongClick(View view, int position, ConversationInfo info); }

    private final List<ConversationInfo> items = new ArrayList<>();
    private int itemAvatarRadius;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public ConversationListLayout(Context context) { this(context, null); }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad, pad);
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                row.addView(new TextView(parent.getContext()));
                row.addView(new TextView(parent.getContext()));
                return new ViewHolder(row) {};
            }

            @Override
            public void onBindViewHolder(final ViewHolder holder, int position) {
                // Each row is just two plain text lines: the title, with any unread count in
                // parentheses (an unread of 3 shows as "Ann (3)"), then the last message's text.
                // TUIKit's rows also draw an avatar, a time and an unread badge.
                final ConversationInfo info = items.get(position);
                LinearLayout row = (LinearLayout) holder.itemView;
                ((TextView) row.getChildAt(0)).setText(info.getUnRead() > 0 ? info.getTitle() + " (" + info.getUnRead() + ")" : info.getTitle());
                ((TextView) row.getChildAt(1)).setText(info.getLastMessage());
                row.setOnClickListener(v -> { if (clickListener != null) clickListener.onItemClick(v, holder.getAdapterPosition(), info); });
                row.setOnLongClickListener(v -> {
                    if (longClickListener == null) return false;
                    longClickListener.onItemLongClick(v, holder.getAdapterPosition(), info);
                    return true;
                });
            }

            @Override
            public int getItemCount() { return items.size(); }
        });
        IMStore.refreshWhileAttached(this, this::refresh);
    }

    public int getItemAvatarRadius() { return itemAvatarRadius; }

    /**
     * The radius is only stored in this stub and nothing reads it for drawing, since rows have no
     * avatar; TUIKit rounds the item avatars with it.
     */
    public void setItemAvatarRadius(int radius) { itemAvatarRadius = radius; }

    public void setOnItemClickListener(OnItemClickListener l) { clickListener = l; }

    public void setOnItemLongClickListener(OnItemLongClickListener l) { longClickListener = l; }

    void refresh() {
        String me = IMStore.currentUser();
        items.clear();
        for (IMStore.Conversation c : IMStore.conversations(me)) {
            V2TIMMessage last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
            items.add(new ConversationInfo(c.peer, IMStore.title(me, c.peer), last == null ? "" : last.getTextElem().getText(), c.unread));
        }
        getAdapter().notifyDataSetChanged();
    }
}
