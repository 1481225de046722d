/*
 * Binds each article on a special's detail page into an item_hot row: convert takes the name and
 * avatar from either the publisher or the group, picks the like icon from is_like, fills the
 * counters and images, and registers tv_like so its taps reach the adapter's child click listener.
 */
package com.white.med.ui.activity.special.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.ui.activity.special.bean.SpecialDetailBean
import com.white.med.util.GlideUtil

class SpecialDetailAdapter(data: MutableList<SpecialDetailBean.Data.Info.Article>) :
    BaseQuickAdapter<SpecialDetailBean.Data.Info.Article, BaseViewHolder>(R.layout.item_hot, data) {
    override fun convert(helper: BaseViewHolder?, item: SpecialDetailBean.Data.Info.Article?) {
        helper?.apply {
            // A group_id of 0 uses the publisher's name; any other value reads groups.name, which
            // must then be non-null.
            val name =
                if (item?.group_id == 0) item.publisher.name
                else item?.groups?.name!!
            val avatar_url =
                if (item?.group_id == 0) item.publisher.avatar_url
                else item?.groups?.img_url
            // Only the exact string "0" shows the not-liked icon; any other value, null included,
            // shows the liked one.
            val likeIcon =
                if (TextUtils.equals(item?.is_like, "0")) R.drawable.home_zan
                else R.drawable.img_zaned
            // Hides the separator only on the last row: with 5 articles, layoutPosition 4 hides it
            // and rows 0 to 3 show it.
            setVisible(R.id.line, layoutPosition != data.size - 1)
                .setText(R.id.tv_title, item?.title)
                .setText(R.id.tv_details, item?.desc)
                .setText(R.id.tv_name, name)
                .setText(R.id.tv_like, item?.likes)
                .setText(R.id.tv_common, item?.comments)
                .setText(R.id.tv_look, item?.hits)
                .addOnClickListener(R.id.tv_like)
            getView<TextView>(R.id.tv_like).setCompoundDrawablesWithIntrinsicBounds(likeIcon, 0, 0, 0)
            getView<TextView>(R.id.tv_look).setCompoundDrawablesWithIntrinsicBounds(R.drawable.iv_collect, 0, 0, 0)
            GlideUtil.getInstance().setPic(mContext, item?.img_url, getView<ImageView>(R.id.iv_cover), null)
            GlideUtil.getInstance().setHeadPic(mContext, avatar_url, getView<ImageView>(R.id.iv_head), null)
        }
    }
}
