/*
 * Fills a text-only row for each ranked case with its title, description, view count, department
 * and publish date. No child click targets are registered, so only whole-row clicks can reach a
 * listener.
 */
package com.white.med.ui.fragment.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.ui.fragment.home.bean.RecommendBean
import com.white.med.util.UsedUtil

class SelectedAdapter(data: MutableList<RecommendBean.CaseRank>) :
    BaseQuickAdapter<RecommendBean.CaseRank, BaseViewHolder>(R.layout.item_new_home_selected, data) {
    override fun convert(helper: BaseViewHolder?, item: RecommendBean.CaseRank?) {
        helper?.let {
            helper.setText(R.id.tv_title, item?.title)
                    .setText(R.id.tv_msg, item?.desc)
                    .setText(R.id.tv_look, item?.hits)
                    .setText(R.id.tv_department, item?.department_name)
                    .setText(R.id.tv_time, UsedUtil.getStrTime(item?.published_at, "yyyy-MM-dd"))
        }
    }
}
