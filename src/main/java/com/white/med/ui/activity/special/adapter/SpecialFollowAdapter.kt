/*
 * Binds each followed special into an item_special_follow row, setting its name and loading
 * img_url as the head picture through GlideUtil each time a row is bound.
 */
package com.white.med.ui.activity.special.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.ui.activity.special.bean.SpecialListBean
import com.white.med.util.GlideUtil

class SpecialFollowAdapter(data: MutableList<SpecialListBean.Data.Follow>) :
    BaseQuickAdapter<SpecialListBean.Data.Follow, BaseViewHolder>(R.layout.item_special_follow, data) {
    override fun convert(helper: BaseViewHolder?, item: SpecialListBean.Data.Follow?) {
        helper?.apply {
            setText(R.id.tv_nickname, item?.name)
            GlideUtil.getInstance().setHeadPic(mContext, item?.img_url, getView<ImageView>(R.id.iv_head), null)
        }
    }
}
