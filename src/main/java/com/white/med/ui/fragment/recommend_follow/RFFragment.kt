/*
 * Shows a list of SonBean items in a three-column grid, with refresh and load-more switched off,
 * and flips an item's isCheck on tap. newInstance keeps a direct reference to the list and also
 * puts it in the arguments. initView reads the Bundle copy only when that field is null, as on a
 * recreated instance.
 */
package com.white.med.ui.fragment.recommend_follow

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.base.BaseFragment
import com.white.med.databinding.BaseRefreshActivityBinding
import com.white.med.ui.activity.recommend_follow.bean.RFBean
import com.white.med.util.GlideUtil

/**
 * One department's sub-departments as a grid. Tapping flips isCheck on the shared SonBean objects,
 * which RFActivity.idIsSelect reads when the user signs in.
 */
class RFFragment : BaseFragment<BaseRefreshActivityBinding>() {

    companion object {
        fun newInstance(son: ArrayList<RFBean.DataBean.SonBean>): Fragment {
            val fragment = RFFragment()
            // The direct reference means taps change the caller's own objects.
            fragment.son = son
            val bundle = Bundle()
            bundle.putSerializable("son", son)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var son: ArrayList<RFBean.DataBean.SonBean>? = null
    private lateinit var adapter: BaseQuickAdapter<RFBean.DataBean.SonBean, BaseViewHolder>

    override fun getLayoutId(): Int = R.layout.base_refresh_activity

    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        if (son == null) son = arguments?.getSerializable("son") as ArrayList<RFBean.DataBean.SonBean>?
        binding.srlRefresh.setEnableRefresh(false)
        binding.srlRefresh.setEnableLoadMore(false)
        // The adapter is backed by son itself, so click positions index son directly.
        adapter = object : BaseQuickAdapter<RFBean.DataBean.SonBean, BaseViewHolder>(R.layout.item_r_f, son ?: arrayListOf()) {
            override fun convert(helper: BaseViewHolder?, item: RFBean.DataBean.SonBean?) {
                helper ?: return
                helper.setText(R.id.tv_name, item?.name)
                    .setVisible(R.id.iv_check, item?.isCheck == true)
                GlideUtil.getInstance().setPic(mContext, item?.img_url, helper.getView<ImageView>(R.id.iv_cover), null)
            }
        }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
    }

    override fun event() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = son!![position]
            // Flips the flag, then rebinds only that cell so its check mark toggles.
            item.isCheck = !item.isCheck
            adapter.notifyItemChanged(position)
        }
    }
}
