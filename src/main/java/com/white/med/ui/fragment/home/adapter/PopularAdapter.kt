/*
 * Binds departments to rows that show the name, a summary of article, course and case counts, and
 * a follow label. Both the icon and the follow frame are registered as child click targets, so the
 * hosting list's child click listener handles opening and following.
 */
package com.white.med.ui.fragment.home.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.ui.fragment.home.bean.RecommendBean
import com.white.med.util.GlideUtil

class PopularAdapter(data: MutableList<RecommendBean.DepartmentBean>) :
    BaseQuickAdapter<RecommendBean.DepartmentBean, BaseViewHolder>(R.layout.item_new_home_popular, data) {
    override fun convert(helper: BaseViewHolder?, item: RecommendBean.DepartmentBean?) {
        helper?.let {
            helper.addOnClickListener(R.id.iv_icon)
                .addOnClickListener(R.id.fl_guan)
                .setText(R.id.tv_title, item?.name)
                .setText(R.id.tv_msg, "${item?.articlecount}文章-${item?.videocount}课程-${item?.casecount}病例")
                .setText(R.id.tv_guan, if (TextUtils.equals(item?.collect_state, "1")) "已关注" else "关注")
            GlideUtil.getInstance()
                    .setPic(
                            mContext,
                            item?.img_url,
                            helper.getView(R.id.iv_icon),
                            null
                    )
        }
    }
}
