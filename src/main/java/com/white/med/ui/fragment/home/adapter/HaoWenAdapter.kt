/*
 * Binds recommended articles to the item_hot row layout, filling title, description, like, comment
 * and view counts, a cover image, and a name with an avatar taken from either the publisher or the
 * group. The like counter is registered as a child click target, so the hosting list's item child
 * click listener receives taps on it. The icon beside the counter follows is_like. The separator
 * line is dropped on the last row.
 */
package com.white.med.ui.fragment.home.adapter

import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.ui.fragment.home.bean.RecommendBean
import com.white.med.util.GlideUtil

class HaoWenAdapter(data: MutableList<RecommendBean.ArticleRecommend>) :
    BaseQuickAdapter<RecommendBean.ArticleRecommend, BaseViewHolder>(R.layout.item_hot, data) {
    override fun convert(helper: BaseViewHolder?, item: RecommendBean.ArticleRecommend?) {
        helper?.run {
            val name: String?
            val head: String?
            // Articles without a group show their publisher, the others their group
            if (item != null && item.group_id == 0) {
                name = item.publisher.name
                head = item.publisher.avatar_url
            } else {
                // Items with a nonzero group_id must carry groups with a name, because the !!
                // throws otherwise; a null item also lands here and throws.
                name = item?.groups?.name!!
                head = item.groups.img_url
            }
            // Only the exact string "0" shows the not-liked icon; any other value, null included,
            // shows the liked one.
            val imgRes = if (TextUtils.equals(item.is_like, "0")) {
                R.drawable.home_zan
            } else {
                R.drawable.img_zaned
            }
            // Hides the divider on the last row only: with 5 items, the row at position 4 has
            // none.
            setVisible(R.id.line, helper.layoutPosition != data.size - 1)
                .setText(R.id.tv_title, item.title)
                .setText(R.id.tv_details, item.desc)
                .setText(R.id.tv_name, name)
                .setText(R.id.tv_like, item.likes)
                .setText(R.id.tv_common, item.comments)
                .setText(R.id.tv_look, item.hits)
                .addOnClickListener(R.id.tv_like)
            getView<TextView>(R.id.tv_like).setCompoundDrawablesWithIntrinsicBounds(imgRes, 0, 0, 0)
            GlideUtil.getInstance().setPic(
                mContext,
                item.img_url,
                getView(R.id.iv_cover),
                null
            )
            GlideUtil.getInstance().setHeadPic(
                mContext,
                head,
                getView(R.id.iv_head),
                null
            )
        }
    }
}
