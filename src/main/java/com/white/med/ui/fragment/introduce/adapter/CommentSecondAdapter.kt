/*
 * Binds one reply row with its name, text, time, hospital and department, avatar and a "回复@" tag
 * naming the parent user. The tag is shown only for deeper replies, judged by how many
 * comma-separated entries the reply's path holds.
 */
package com.white.med.ui.fragment.introduce.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.ui.activity.article_case_details.bean.CommentBean
import com.white.med.util.GlideUtil

class CommentSecondAdapter(data: List<CommentBean.Data.DataBean.Child>) : BaseQuickAdapter<CommentBean.Data.DataBean.Child, BaseViewHolder>(R.layout.item_comment_second, data) {

    override fun convert(helper: BaseViewHolder?, item: CommentBean.Data.DataBean.Child?) {
        helper ?: return

        // Requires a non-null item and path; resultList!! throws otherwise.
        val resultList = item?.path?.split(",")
        Log.d("resultList", resultList!!.size.toString())

        helper.setText(R.id.tv_name, item?.users?.nickname)?.setText(R.id.tv_condition, item?.content)
            ?.setText(R.id.tv_time, item?.time_name)?.setText(R.id.tv_hos, item?.users_extend!!.hospital.toString() + " " + item?.users_extend!!.department_name.toString())
            ?.setText(R.id.tv_sign,"回复@"+ item?.parent_user?.nickname)?.setGone(R.id.tv_sign,resultList.size>4)
        GlideUtil.getInstance().setHeadPic(mContext, item?.users?.avatar_url, helper.getView(R.id.iv_avatar), null)



    }
}
