/*
 * Binds each special into an item_special_list row with its avatar, follower and content counts,
 * its article and a follow button. The button's text, text colour and background all come from the
 * same status test. Taps on the button are reported through the adapter's child click listener,
 * not handled here.
 */
package com.white.med.ui.activity.special.adapter

import android.text.TextUtils
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.ui.activity.special.bean.SpecialListBean
import com.white.med.util.GlideUtil

class SpecialListAdapter(data: MutableList<SpecialListBean.Data.ListData>) :
    BaseQuickAdapter<SpecialListBean.Data.ListData, BaseViewHolder>(R.layout.item_special_list, data) {
    override fun convert(helper: BaseViewHolder?, item: SpecialListBean.Data.ListData?) {

        // status "1" means followed
        val follow_bg = if (TextUtils.equals(item?.status, "1")) R.drawable.bg_white_stroke_blue_corner5 else R.drawable.loginshape
        val follow_text = if (TextUtils.equals(item?.status, "1")) "已关注" else "点击关注"
        // Followed rows get blue text on the white, blue-stroked background; all others get white
        // text on loginshape.
        val textColor =
            if (TextUtils.equals(item?.status, "1")) ContextCompat.getColor(mContext, R.color.blue_4a9cf9)
            else ContextCompat.getColor(mContext, R.color.white)
        helper?.apply {
            GlideUtil.getInstance().setHeadPic(mContext, item?.img_url,getView<ImageView>(R.id.iv_head),null)
            addOnClickListener(R.id.tv_guanzhu)
                .setText(R.id.tv_nickname, item?.name)
                .setText(R.id.p_num, item?.fans.toString()+"人关注")
                .setText(R.id.content_num, item?.num.toString()+"条内容")
                .setText(R.id.tv_title, item?.article?.title)
                .setText(R.id.tv_des, item?.article?.desc)
                .setText(R.id.tv_guanzhu,follow_text)
                .setTextColor(R.id.tv_guanzhu,textColor)
                .setBackgroundRes(R.id.tv_guanzhu,follow_bg)
                GlideUtil.getInstance().setPic(mContext,item?.article?.img_url,getView<ImageView>(R.id.iv_cover),null)

        }
    }
}
