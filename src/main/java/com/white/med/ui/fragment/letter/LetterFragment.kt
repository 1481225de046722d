/*
 * Shows the Tencent TIM UI kit conversation list inside a parent NewsFragment, with the kit's
 * title bar hidden and avatar corners set in dp. Tapping a conversation first sends its id with
 * the stored token to the backend tenCentIm call, and the chat is opened only after that call
 * succeeds. A long press asks for confirmation before the conversation is deleted. Each resume
 * asks the parent NewsFragment to update its count.
 */
package com.white.med.ui.fragment.letter

import android.view.View
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.white.med.R
import com.white.med.base.BaseFragment
import com.white.med.databinding.FragmentLetterBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.fragment.news.NewsFragment
import com.white.med.util.SPUtils
import com.white.med.util.TUIKitUtil
import com.white.med.util.UsedUtil
import com.white.med.widget.dialog.CurrencyDialog
import kotlinx.android.synthetic.main.fragment_letter.*

class LetterFragment : BaseFragment<FragmentLetterBinding>() {

    companion object {
        fun newInstance(): LetterFragment {
            return LetterFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_letter
    }

    override fun initView() {
        // initDefault runs first so the title bar and conversation list looked up below are
        // already set up.
        conversation_layout.initDefault()
        //会话界面顶部标题栏
        val titleBar: TitleBarLayout = conversation_layout.findViewById(R.id.conversation_title)
        titleBar.visibility = View.GONE
        val mConversationList: ConversationListLayout = conversation_layout.conversationList
        //会话列表界面
        mConversationList.itemAvatarRadius = UsedUtil.dip2px(context, 50F)
        //点击会话条目事件
        conversation_layout.conversationList.setOnItemClickListener { view, position, conversationInfo ->
            tenCentIm(conversationInfo.id, conversationInfo.title)
        }
        //长按会话条目事件
        conversation_layout.conversationList.setOnItemLongClickListener { view, position, conversationInfo ->
            dialog(position, conversationInfo)
        }

    }

    // The cast makes being hosted by a NewsFragment a precondition; any other parent throws
    // ClassCastException here.
    override fun onResume() {
        super.onResume()
        (parentFragment as NewsFragment).updateCount()
    }

    // Deletion happens only from the sure button, so dismissing the dialog leaves the conversation
    // untouched.
    private fun dialog(position: Int, conversationInfo: ConversationInfo) {
        CurrencyDialog.Builder()
            .setContext(context)
            .setContent("确认删除会话吗?")
            .setTvRight("确认")
            .setSureListener {
                // The position and ConversationInfo passed in are the ones captured at long-press
                // time.
                conversation_layout.deleteConversation(position, conversationInfo)
                it.dismiss()
            }
            .build().show()
    }

    // The conversation id is passed as phone, both to the backend and later to TUIKitUtil.toIM; on
    // failure no chat is opened.
    private fun tenCentIm(phone: String, name: String) {
        retrofitApi.tenCentIm(SPUtils.getToken(context), phone)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(context) {
                override fun onSuccess(t: BaseData) {

                    // Opens nothing if the fragment has been detached by the time the response
                    // arrives.
                    TUIKitUtil.toIM(this@LetterFragment.context ?: return, phone, name)
                }
            })
    }

    // No extra event wiring; all listeners are set in initView.
    override fun event() {
    }
}
