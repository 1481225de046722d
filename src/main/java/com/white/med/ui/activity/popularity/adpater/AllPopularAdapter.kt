/*
 * Fills each row of a list with one top-level group, showing its name and description above a
 * nested four-column grid of the group's child entries. Tapping a child opens the factory details
 * screen with that child's id.
 */
package com.white.med.ui.activity.popularity.adpater

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.ui.activity.factory_details.FactoryDetailsActivity
import com.white.med.ui.activity.popularity.bean.AllPopularBean
import com.white.med.util.GlideUtil
import com.white.med.widget.FullyGridLayoutManager

class AllPopularAdapter(data: MutableList<AllPopularBean.Data>)
    : BaseQuickAdapter<AllPopularBean.Data, BaseViewHolder>(R.layout.item_all_popular, data) {

    override fun convert(helper: BaseViewHolder?, item: AllPopularBean.Data?) {
        val list : MutableList<AllPopularBean.Data.Son> = ArrayList()
        // The children are copied into a new list, and the `!!` throws if either the item or its
        // son list is null.
        list.addAll(item?.son!!)
        // A new child adapter is built on every bind, so a recycled row always gets its grid
        // replaced rather than updated.
        val sonAdapter = object : BaseQuickAdapter<AllPopularBean.Data.Son, BaseViewHolder>(R.layout.item_all_popular_child, list) {
            override fun convert(helper: BaseViewHolder?, item: AllPopularBean.Data.Son) {
                GlideUtil.getInstance().setPic(mContext,item.img_url, helper?.getView<ImageView>(R.id.imgIv),null)
                helper?.setText(R.id.tv_name,item.name)
            }
        }

        // The click handler indexes the same list the child adapter was given, so position maps
        // directly to the tapped child.
        sonAdapter.setOnItemClickListener { adapter, view, position ->
            FactoryDetailsActivity.start(mContext,list[position].id)
        }
        helper?.getView<RecyclerView>(R.id.alter_rv)?.apply {

            layoutManager= FullyGridLayoutManager(mContext,4)
            adapter=sonAdapter
        }
        helper?.setText(R.id.tv_title,item?.name)
                ?.setText(R.id.tv_des,item?.department_desc)
    }

}
