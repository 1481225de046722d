/*
 * Shows a live room's chat, keyed by an IM group id and a live status passed in as arguments.
 * initView builds an adapter over the list of name-and-text pairs and turns input off unless the
 * status is "1" and the live has not ended. It then registers the group message listener and loads
 * stored history. Received texts for this group are added to the list and also passed to
 * SuperPlayerActivity's danmaku. A send first goes to the IM group, then bulletChat saves it,
 * clears the box, shows it as danmaku and adds it to the list. The list outlives the view, so add
 * and disableInput keep working without a view and only skip the UI updates.
 */
package com.white.med.ui.fragment.exchange

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.white.med.R
import com.white.med.base.BaseFragment
import com.white.med.databinding.FragmentExchangeBinding
import com.white.med.live_room.util.TCFrequeControl
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.live.SuperPlayerActivity
import com.white.med.ui.activity.live.record
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.onClick

/**
 * 交流: the live room's messages. Stored ones come from Live/api/chatlist, new ones from the room's
 * IM group; sending goes to the group first and is then saved with Live/api/bulletchat.
 */
class ExchangeFragment : BaseFragment<FragmentExchangeBinding>() {

    companion object {
        /**
         * Both values are read back in initView; missing ones become empty strings.
         */
        fun newInstance(groupId: String, status: String): ExchangeFragment {
            val fragment = ExchangeFragment()
            val bundle = Bundle()
            bundle.putString("group_id", groupId)
            bundle.putString("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var groupId = ""
    private var status = ""
    /** Sender name and text of each row. */
    private val list: MutableList<Pair<String, String>> = ArrayList()
    private lateinit var adapter: BaseQuickAdapter<Pair<String, String>, BaseViewHolder>
    /**
     * Created on the first like tap.
     */
    private var likeControl: TCFrequeControl? = null
    /** Set when the live ends before the view exists; applied in initView. */
    private var ended = false

    private val msgListener = object : V2TIMSimpleMsgListener() {
        override fun onRecvGroupTextMessage(msgID: String?, groupID: String?, sender: V2TIMGroupMemberInfo?, text: String?) {
            // Messages from other groups and empty text bodies are ignored.
            if (groupID != groupId || text == null) return
            // Rows from the group show the sender's userID, or an empty name when there is no
            // sender.
            val nick = sender?.userID ?: ""
            (activity as? SuperPlayerActivity)?.sendDanMaKu(text, false)
            add(nick, text)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_exchange

    override fun initView() {
        groupId = arguments?.getString("group_id") ?: ""
        status = arguments?.getString("status") ?: ""
        adapter = object : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_group_chat, list) {
            override fun convert(helper: BaseViewHolder?, item: Pair<String, String>?) {
                helper?.setText(R.id.tv_nick, item?.first + "：")?.setText(R.id.tv_content, item?.second)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.topText.text = "欢迎来到直播间，请文明发言"
        // Only a running live (status "1") takes messages.
        if (ended || !stringIsEquals(status, "1")) disableInput()
        // Added on each initView and removed in onDestroyView, so a recreated view registers only
        // once.
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener)
        chatList()
    }

    override fun event() {
        binding.edComment.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEND) return@setOnEditorActionListener false
            val text = binding.edComment.text.toString()
            if (stringIsEmpty(text.trim())) {
                toast("不能发送空消息")
            } else {
                send(text)
            }
            true
        }
        binding.ivZan.onClick {
            binding.heartLayout.addFavor()
            if (likeControl == null) {
                likeControl = TCFrequeControl()
                likeControl!!.init(2, 1)
            }
            // A heart shows on every tap; the server like goes out only when canTrigger allows it.
            if (likeControl!!.canTrigger()) likeLive()
        }
    }

    override fun onDestroyView() {
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener)
        super.onDestroyView()
    }

    /**
     * The live has ended: no more input.
     */
    fun disableInput() {
        ended = true
        // Before the view exists only the flag is set, and initView applies it later.
        if (view == null) return
        binding.edComment.setText("")
        binding.edComment.hint = "直播已结束"
        binding.edComment.isEnabled = false
        binding.edComment.isFocusable = false
        binding.ivZan.isEnabled = false
    }

    /**
     * Appends a message the user sent elsewhere (the danmaku dialog) under the user's own name.
     */
    fun update(message: String) {
        // A missing nickname becomes an empty name.
        add(SPUtils.getUser(context).nickname ?: "", message)
    }

    private fun add(nick: String, text: String) {
        list.add(nick to text)
        // Messages that arrive with no view stay in the list and show when the next adapter is
        // built over it.
        if (view == null) return
        adapter.notifyItemInserted(list.size - 1)
        binding.recyclerView.scrollToPosition(list.size - 1)
    }

    private fun chatList() {
        retrofitApi.chatList(SPUtils.getToken(context), groupId)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<ChatListBean>(context) {
                override fun onSuccess(data: ChatListBean?) {
                    // A missing page or list leaves the rows unchanged.
                    val stored = data?.data?.list ?: return
                    // Stored history goes before anything received while it loaded.
                    list.addAll(0, stored.map { (it.realname ?: "") to (it.content ?: "") })
                    if (view == null) return
                    // Rows were inserted at the top, so the whole list is refreshed rather than
                    // one item.
                    adapter.notifyDataSetChanged()
                    binding.recyclerView.scrollToPosition(list.size - 1)
                }
            })
    }

    private fun send(text: String) {
        // bulletChat runs only after the group accepts the text. On error only a toast shows, and
        // the text stays in the box.
        V2TIMManager.getInstance().sendGroupTextMessage(text, groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, object : V2TIMValueCallback<V2TIMMessage> {
            override fun onSuccess(message: V2TIMMessage?) {
                bulletChat(text)
            }

            override fun onError(code: Int, desc: String?) {
                toast(desc)
            }
        })
    }

    private fun bulletChat(text: String) {
        retrofitApi.bulletChat(SPUtils.getToken(context), text, groupId)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(context) {
                override fun onSuccess(data: BaseData?) {
                    // With no view left nothing more happens, though the message was already sent
                    // and saved.
                    if (view == null) return
                    binding.edComment.setText("")
                    UsedUtil.InputMethodManager(context, binding.edComment, 1)
                    (activity as? SuperPlayerActivity)?.sendDanMaKu(text, true)
                    update(text)
                }
            })
    }

    /**
     * The group id doubles as the stream name for the like request.
     */
    private fun likeLive() = retrofitApi.likeLive(SPUtils.getToken(context), groupId, "1").record(requireContext(), "live_like")
}
