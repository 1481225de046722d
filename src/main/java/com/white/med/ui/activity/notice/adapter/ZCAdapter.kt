/*
 * Binds each like notice to a row showing the liker's avatar, name and time, and the liked
 * article's cover. Only the avatar is registered as a child click; unlike the comment list, there
 * is no reply target.
 */
package com.white.med.ui.activity.notice.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.ui.activity.notice.bean.LikeBean
import com.white.med.util.GlideUtil

class ZCAdapter(data: MutableList<LikeBean.Data.DataBean>) : BaseQuickAdapter<LikeBean.Data.DataBean, BaseViewHolder>(R.layout.item_z_c, data) {

    override fun convert(helper: BaseViewHolder?, item: LikeBean.Data.DataBean?) {
        helper?.apply {
            GlideUtil.getInstance().setHeadPic(mContext, item?.img_url, getView<ImageView>(R.id.iv_head), null)
            GlideUtil.getInstance().setPic(mContext, item?.articles?.img_url, getView<ImageView>(R.id.iv_cover), null)
            addOnClickListener(R.id.iv_head)
                    .setText(R.id.tv_name, item?.name)
                    .setText(R.id.tv_time, item?.time_name)
        }
    }
}
