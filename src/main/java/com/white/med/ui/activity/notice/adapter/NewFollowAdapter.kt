/*
 * Binds each follower notice to a row showing the follower's name, avatar and time. The row also
 * has a button whose text, colour and background depend on is_collect. Taps on the button and the
 * avatar are registered as child clicks for the adapter's owner to handle.
 */
package com.white.med.ui.activity.notice.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.ui.activity.notice.bean.NoticeFollowBean
import com.white.med.util.GlideUtil

class NewFollowAdapter(data: MutableList<NoticeFollowBean.Data.DataBean>) : BaseQuickAdapter<NoticeFollowBean.Data.DataBean, BaseViewHolder>(R.layout.item_new_follow, data) {
    override fun convert(helper: BaseViewHolder?, item: NoticeFollowBean.Data.DataBean?) {
        helper?.apply {
            // Only is_collect equal to 0 gives the blue follow-back state. Any other value, or a
            // null item, shows the grey mutual-follow state.
            val canFollowBack = item?.is_collect == 0
            val txt = if (canFollowBack) "回关" else "互相关注"
            val color = if (canFollowBack) ContextCompat.getColor(mContext, R.color.blue_4b9cfa) else ContextCompat.getColor(mContext, R.color.g_9)
            val bg = if (canFollowBack) R.drawable.bg_white_stroke_blue_corner5 else R.drawable.bg_grey_9_stroke_corner5
            addOnClickListener(R.id.tv_btn)
                    .addOnClickListener(R.id.iv_head)
                    .setText(R.id.tv_btn, txt)
                    .setTextColor(R.id.tv_btn, color)
                    .setBackgroundRes(R.id.tv_btn, bg)
                    .setText(R.id.tv_name, item?.user_concerns?.nickname)
                    .setText(R.id.tv_time, item?.time_name)
            GlideUtil.getInstance().setHeadPic(mContext, item?.user_concerns?.avatar_url, getView<ImageView>(R.id.iv_head), null)
        }
    }
}
