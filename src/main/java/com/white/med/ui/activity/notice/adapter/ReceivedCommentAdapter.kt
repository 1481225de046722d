/*
 * Binds each received comment to a row showing the commenter's avatar, name, time and text, plus
 * the cover image of the commented article. The reply button and the avatar are registered as
 * child clicks for the adapter's owner.
 */
package com.white.med.ui.activity.notice.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.ui.activity.notice.bean.CommentBean
import com.white.med.util.GlideUtil

class ReceivedCommentAdapter(data: MutableList<CommentBean.Data.DataBean>) : BaseQuickAdapter<CommentBean.Data.DataBean, BaseViewHolder>(R.layout.item_r_c, data) {

    override fun convert(helper: BaseViewHolder?, item: CommentBean.Data.DataBean?) {
        helper?.apply {
            // A null item, or one with no article, passes a null URL to GlideUtil.
            GlideUtil.getInstance().setPic(mContext, item?.articles?.img_url, getView<ImageView>(R.id.iv_cover), null)
            GlideUtil.getInstance().setHeadPic(mContext, item?.img_url, getView<ImageView>(R.id.iv_head), null)
            addOnClickListener(R.id.tv_reply)
                    .addOnClickListener(R.id.iv_head)
                    .setText(R.id.tv_name, item?.name)
                    .setText(R.id.tv_time, item?.time_name)
                    .setText(R.id.tv_content, item?.content)
        }
    }
}
