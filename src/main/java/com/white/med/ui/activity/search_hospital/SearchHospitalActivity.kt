/*
 * Hospital picker that searches the server page by page as the user types and returns the tapped
 * hospital name to the calling activity. Every query change and every pull-to-refresh resets page
 * to 1. getData clears list on page 1 before adding results, while load-more increments page and
 * appends. The adapter shares list, so selection is kept in each item's isSelect flag and redrawn
 * with notifyDataSetChanged. The confirm button sends the chosen name back under "hospital" with
 * resultCode and finishes.
 */
package com.white.med.ui.activity.search_hospital

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivitySearchHospitalBinding
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.util.SPUtils
import com.white.med.util.onClick

import org.jetbrains.anko.startActivityForResult

class SearchHospitalActivity : BaseActivity<ActivitySearchHospitalBinding>() {

    /**
     * The tapped hospital name. It stays empty until an item is selected.
     */
    private var hospital = ""
    /**
     * Shared with the adapter; only getData and the selection listener change it.
     */
    val list = arrayListOf<SearchHospitalBean.Data>()
    var adapter: BaseQuickAdapter<*, *>? = null
    /**
     * Page number sent with each request; 1 means a fresh result list.
     */
    var page = 1

    override fun initView() {
        initAdapter()
    }

    /**
     * Registering the item listener below depends on initView having created the adapter first,
     * since adapter?. skips the call when it is null.
     */
    override fun events() {
        binding.baseRefresh.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getData(binding.edSearch.text.toString())
                // The refresh indicator is closed immediately, not when the request returns.
                refreshLayout.finishRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // After the first page is shown, pulling up sets page to 2, and that response is
                // appended below the current items.
                page++
                getData(binding.edSearch.text.toString())
                refreshLayout.finishLoadMore()
            }
        })
        binding.ivBack.onClick { finish() }
        binding.tvRight.onClick {
            // Nothing is returned until an item has been tapped.
            if (stringIsEmpty(hospital)) {
                return@onClick
            }
            val intent = Intent()
            intent.putExtra("hospital", hospital)
            // resultCode is the companion constant 10021.
            setResult(resultCode, intent)
            finish()
        }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A new query starts again at page 1, which clears the list.
                page = 1
                getData(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // selecting an item marks it and remembers its name as the result
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            hospital = list[position].hosName
            // Exactly one item ends up selected: tapping position 2 of four sets isSelect true at
            // index 2 and false at 0, 1 and 3.
            for (i in 0 until list.size) {
                list[i].isSelect = i == position
            }
            adapter?.notifyDataSetChanged()
        }
    }

    private fun initAdapter() {
        // Rows show the name in blue when selected and dark otherwise. The divider is hidden on
        // the last row, so with five items row 4 has none. Only tv_hos_name is registered for
        // child clicks, and that is what triggers the selection listener.
        adapter = object : BaseQuickAdapter<SearchHospitalBean.Data, BaseViewHolder>(R.layout.item_search_hospital, list) {
            override fun convert(helper: BaseViewHolder?, item: SearchHospitalBean.Data) {
                if (helper != null) {
                    helper
                        .setText(R.id.tv_hos_name, item.hosName)
                        .setTextColor(R.id.tv_hos_name, if (item.isSelect) ContextCompat.getColor(mContext, R.color.blue_4a9cf9) else ContextCompat.getColor(mContext, R.color.black_3))
                        .setVisible(R.id.line, helper.layoutPosition != list.size - 1)
                        .addOnClickListener(R.id.tv_hos_name)
                }
            }
        }
        binding.baseRefresh.recyclerView.layoutManager = LinearLayoutManager(this@SearchHospitalActivity)
        binding.baseRefresh.recyclerView.adapter = adapter
    }

    private fun getData(str: String) {
        retrofitApi.hospital(SPUtils.getToken(this@SearchHospitalActivity), str, page)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<SearchHospitalBean>(this@SearchHospitalActivity) {
                    override fun onSuccess(data: SearchHospitalBean?) {
                        // Page 1 results replace the list and later pages are appended. data is
                        // asserted non-null, so a success callback with no body throws.
                        if (page == 1) {
                            list.clear()
                        }
                        list.addAll(data!!.data)
                        adapter?.notifyDataSetChanged()
                    }
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_hospital
    }

    override fun getScreenMode() = 0

    companion object {
        /**
         * The requestCode parameter shadows the constant of the same name below.
         */
        fun start(context: Activity?, requestCode: Int) {
            if (context != null) {
                context.startActivityForResult<SearchHospitalActivity>(requestCode)
            }
        }

        const val requestCode = 10020
        const val resultCode = 10021
    }
}
