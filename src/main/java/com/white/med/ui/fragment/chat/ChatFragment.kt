/*
 * Shows a chat for the ChatInfo passed to newInstance and adds a report button to the chat title
 * bar. initView reads the argument back and sets up the title bar. event then attaches the click
 * handler, so it needs initView to have run first. A click opens ReportDialog with six fixed
 * reasons. Choosing one only logs it, shows a success toast and closes the dialog.
 */
package com.white.med.ui.fragment.chat

import android.app.Dialog
import android.os.Bundle
import android.util.Log

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.white.med.R
import com.white.med.base.BaseFragment
import com.white.med.databinding.FragmentChatBinding
import com.white.med.ui.bean.ReportBean
import com.white.med.widget.dialog.ReportDialog

import kotlinx.android.synthetic.main.fragment_chat.*
import org.jetbrains.anko.backgroundColorResource

/**
 * 聊天
 */
class ChatFragment : BaseFragment<FragmentChatBinding>() {

    private var mChatInfo: ChatInfo? = null
    private var mTitleBar: TitleBarLayout? = null

    companion object {
        fun newInstance(info: ChatInfo): ChatFragment {
            val fragment = ChatFragment()
            val bundle = Bundle()
            // The "info" key must match the one read in initView.
            bundle.putSerializable("info", info)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_chat
    }


    override fun initView() {
        chat_layout.initDefault()
        val bundle = arguments
        // The nullable cast gives null instead of throwing when the arguments are absent.
        mChatInfo = bundle?.getSerializable("info") as ChatInfo?
        chat_layout.setChatInfo(mChatInfo)
        mTitleBar = chat_layout.titleBar
        mTitleBar?.backgroundColorResource = R.color.white
        mTitleBar?.setRightIcon(R.drawable.im_report)
        mTitleBar?.setTitle("举报", ITitleBarLayout.POSITION.RIGHT)
        val messageLayout = chat_layout.messageLayout
        messageLayout.setAvatarRadius(50)
    }

    override fun event() {
        // If mTitleBar is still null, the safe call skips this and no listener is set.
        mTitleBar?.setOnRightClickListener {
            initReportDialog()
        }
    }

    private fun initReportDialog() {
        // All six reasons start unselected, and their order matters because the dialog's position
        // indexes this list.
        val reportList: ArrayList<ReportBean> = ArrayList()
        var reportBean = ReportBean()
        reportBean.isSelect = false
        reportBean.str = "广告内容"
        reportList.add(reportBean)
        reportBean = ReportBean()
        reportBean.isSelect = false
        reportBean.str = "不友善内容"
        reportList.add(reportBean)
        reportBean = ReportBean()
        reportBean.isSelect = false
        reportBean.str = "造谣，伪科学"
        reportList.add(reportBean)
        reportBean = ReportBean()
        reportBean.isSelect = false
        reportBean.str = "违法违规"
        reportList.add(reportBean)
        reportBean = ReportBean()
        reportBean.isSelect = false
        reportBean.str = "色情低俗"
        reportList.add(reportBean)
        reportBean = ReportBean()
        reportBean.isSelect = false
        reportBean.str = "其他"
        reportList.add(reportBean)
        // context!! throws if the fragment is not attached when the button is clicked.
        ReportDialog(context!!).report(reportList, object : ReportDialog.Listener {
            override fun onListener(dialog: Dialog?, position: Int) {
                Log.d("isSelect", reportList[position].str + ": " + position)
                toast("举报成功")
                dialog?.dismiss()
            }
        }).show()
    }
}
