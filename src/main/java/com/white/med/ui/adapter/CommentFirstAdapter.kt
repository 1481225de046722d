/*
 * Binds each top-level comment row with its author name, content, time, hospital and department,
 * and avatar. It then fills that row's nested list with the comment's replies through a fresh
 * CommentSecondAdapter. A reply click hands the row position, reply index and reply author id to
 * one of two detail activities, chosen by status.
 */
package com.white.med.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.ui.activity.article_case_details.ArticleCaseDetailsActivity
import com.white.med.ui.activity.article_case_details.bean.CommentBean
import com.white.med.ui.activity.video_details.VideoDetailsActivity
import com.white.med.util.GlideUtil

class CommentFirstAdapter(val status: Int, data: MutableList<CommentBean.Data.DataBean>) :
    BaseQuickAdapter<CommentBean.Data.DataBean, BaseViewHolder>(R.layout.item_comment_first, data) {

    override fun convert(helper: BaseViewHolder?, item: CommentBean.Data.DataBean?) {
        helper?.let {
            it.setText(R.id.tv_name, item?.users?.nickname)
                .setText(R.id.tv_condition, item?.content)
                .setText(R.id.tv_time, item?.time_name)
                .setText(R.id.tv_hos, "${item?.users_extend?.hospital} ${item?.users_extend?.department_name}")
            GlideUtil.getInstance().setHeadPic(mContext, item?.users?.avatar_url, it.getView(R.id.iv_avatar), null)
        }

        // item and its child_list must be non-null, since !! throws otherwise; every bind replaces
        // the recycled row's adapter and layout manager.
        val commentSecondAdapter = CommentSecondAdapter(item?.child_list!!)
        val rvSecondComment = helper?.getView<RecyclerView>(R.id.rv_second)
        rvSecondComment?.layoutManager = LinearLayoutManager(mContext)
        rvSecondComment?.adapter = commentSecondAdapter

        // status 1 means the host is ArticleCaseDetailsActivity and any other value means
        // VideoDetailsActivity; the cast throws if mContext is neither.
        commentSecondAdapter.setOnItemClickListener { _, _, position ->
            if (status == 1) {
                (mContext as ArticleCaseDetailsActivity).initOCDialog(helper?.layoutPosition!!, position, item.child_list[position].user_id.toString(), 1)
            } else {
                (mContext as VideoDetailsActivity).initOCDialog(helper?.layoutPosition!!, position, item.child_list[position].user_id.toString(), 1)
            }
        }

        commentSecondAdapter.notifyDataSetChanged()
    }

}
