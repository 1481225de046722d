/*
 * Binds each SpBean.Data.DataBean in the list to an item_guide_and_clinical row, putting its title
 * into tv_price and its desc into tv_details.
 */
package com.white.med.ui.activity.guide_clinical.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.ui.fragment.s_r_c.bean.SpBean

class GCAdapter(data: List<SpBean.Data.DataBean>) : BaseQuickAdapter<SpBean.Data.DataBean, BaseViewHolder>(R.layout.item_guide_and_clinical, data) {
    override fun convert(helper: BaseViewHolder?, item: SpBean.Data.DataBean?) {
        // With a null helper the safe-call chain skips both setText calls.
        helper?.setText(R.id.tv_price, item?.title)
                ?.setText(R.id.tv_details, item?.desc)
    }
}
