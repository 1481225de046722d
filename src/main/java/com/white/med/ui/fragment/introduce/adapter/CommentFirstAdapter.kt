/*
 * Binds each top-level comment row with the author's name, text, time, hospital plus department
 * and avatar, then fills the row's rv_second list with that comment's replies through a
 * CommentSecondAdapter. Tapping a reply hands the outer row position, the reply's index, the
 * reply's user id and the marker 1 to the fragment's initOCDialog. A fresh reply adapter and
 * layout manager are set on every bind.
 */
package com.white.med.ui.fragment.introduce.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.ui.activity.article_case_details.bean.CommentBean
import com.white.med.ui.fragment.introduce.IntroduceFragment
import com.white.med.util.GlideUtil

class CommentFirstAdapter(data: List<CommentBean.Data.DataBean>, private val fragment: IntroduceFragment) : BaseQuickAdapter<CommentBean.Data.DataBean, BaseViewHolder>(R.layout.item_comment_first, data) {

    override fun convert(helper: BaseViewHolder?, item: CommentBean.Data.DataBean?) {
        helper?.setText(R.id.tv_name, item?.users?.nickname)?.setText(R.id.tv_condition, item?.content)
                ?.setText(R.id.tv_time, item?.time_name)?.setText(R.id.tv_hos, item?.users_extend?.hospital + " " + item?.users_extend?.department_name)
        if (helper != null) GlideUtil.getInstance().setHeadPic(mContext, item?.users?.avatar_url, helper.getView(R.id.iv_avatar), null)

        //二级评论
        val adapter = CommentSecondAdapter(item?.child_list!!)
        helper?.getView<RecyclerView>(R.id.rv_second)?.layoutManager = LinearLayoutManager(mContext)
        helper?.getView<RecyclerView>(R.id.rv_second)?.adapter = adapter

        adapter.setOnItemClickListener { _, _, i ->
            //弹出输入评论框
            fragment.initOCDialog(helper?.layoutPosition!!, i, item.child_list[i].user_id.toString(), 1)//1表示二级评论
        }
        adapter.notifyDataSetChanged()
    }
}
