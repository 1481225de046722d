/*
 * Shows one paged list of course videos inside a pull-to-refresh layout, loading either the
 * recommended list or one department's list depending on the id in the arguments. initView reads
 * the id, attaches the adapter and fetches page 1. Load-more increments page and fetches directly,
 * while refresh resets page to 1 and first re-checks the tab list through the parent
 * CourseFragment. Both fetch methods share page and list: page 1 replaces the list, later pages
 * append, and a failure rolls page back by one. When the server's tab count differs from the
 * parent's tabCount, MainActivity is started and this activity finishes instead of reloading.
 */
package com.white.med.ui.fragment.course

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.white.med.R
import com.white.med.base.BaseFragment
import com.white.med.databinding.BaseRefreshActivityBinding
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.main.MainActivity
import com.white.med.ui.activity.video_details.VideoDetailsActivity
import com.white.med.ui.fragment.home.bean.HomeTabBean
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.widget.SpacesItemDecoration

import kotlinx.android.synthetic.main.base_refresh_activity.*

class CourseChildFragment(): BaseFragment<BaseRefreshActivityBinding>(){
    companion object {
        /**
         * Stores the id under "id", the key initView reads; CourseFragment passes -1 for the
         * recommended tab and a sub_department_id for each department tab.
         */
        fun newInstance(id: Int): CourseChildFragment {
            val fragment = CourseChildFragment()
            val args = Bundle()
            args.putInt("id", id)
            fragment.arguments = args
            return fragment
        }
    }

    // Below zero selects recommendCourse; otherwise the value is sent as a string to
    // departmentCourse.
    var departmentId: Int?=0
    var adapter: BaseQuickAdapter<*, *>? = null
    // The adapter is built on this same instance, so the fetch methods mutate it in place and then
    // notify; it is never reassigned.
    var list: MutableList<CourseChildBean.Data.DataBean> = ArrayList()
    // One-based page counter: onRefresh resets it to 1, onLoadMore increments it, and a failed
    // fetch decrements it but never below 1.
    var page = 1


    //绑定布局
    override fun getLayoutId(): Int {
        return R.layout.base_refresh_activity
    }

    //获取视图
    override fun initView() {
        // Needs arguments set by newInstance, so a fragment created through the bare constructor
        // fails here.
        departmentId = arguments?.getInt("id")!!
        // The adapter is attached before the first request so the response has a list and adapter
        // to fill.
        initAdapter()
        // a negative id selects the recommended list, otherwise the department list
        if (departmentId!!<0){
            recommendCourse()
        }else{
            departmentCourse()
        }
    }

    //点击事件
    override fun event() {
        srl_refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Going through getTab checks the tab count before reloading; because page is 1,
                // the reload clears the list.
                page=1
                getTab()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request; for example page 2 becomes 3, and if that fetch
                // fails onFailed sets it back to 2 so the next load-more asks for 3 again.
                page++
                if (departmentId!!<0){
                    recommendCourse()
                }else{
                    departmentCourse()
                }            }

        })

        adapter?.run {
            // position indexes list directly because the adapter wraps the same list and adds no
            // header.
            setOnItemClickListener { adapter, view, position ->
                VideoDetailsActivity.start(context,
                    list[position].title,list[position].id.toString())
            }
        }


    }

    private fun initAdapter() {
        adapter=object : BaseQuickAdapter<CourseChildBean.Data.DataBean, BaseViewHolder>(R.layout.item_video, list){
            override fun convert(helper: BaseViewHolder?, item: CourseChildBean.Data.DataBean?) {
                helper?.run {
                    setText(R.id.tv_name,item?.title)
                        .setText(R.id.tv_duration,item?.video_time)
                        .setText(R.id.look_num,(item?.hits).toString())
                    GlideUtil.getInstance().setPic(mContext,item?.img_url,helper.getView(R.id.iv_cover),null)
                }

            }
        }
        // 10dp spacing between rows, converted to pixels for the vertical list.
        recycler_view.addItemDecoration(SpacesItemDecoration(UsedUtil.dip2px(context!!, 10F),LinearLayout.VERTICAL))
        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.adapter = adapter
    }

    // Builds a full-size placeholder with an icon and text, which the adapter shows while it has
    // no items.
    private fun emptyView() {
        val view = layoutInflater.inflate(R.layout.empty_layout, null)
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.layoutParams = layoutParams
        val tv_title = view.findViewById<TextView>(R.id.tv)
        val iv_icon = view.findViewById<ImageView>(R.id.iv)
        iv_icon.setImageResource(R.drawable.img_empty)
        tv_title.text = "暂无相关内容"
        adapter?.setEmptyView(view)
    }

    private fun recommendCourse() {
        retrofitApi.recommendCourse(SPUtils.getToken(context),page)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<CourseChildBean>(context) {
                override fun onSuccess(t: CourseChildBean?) {
                    // The response can arrive after the view is gone; everything that touches
                    // views is skipped then.
                    if (srl_refresh!=null){
                        srl_refresh.finishRefresh()
                        srl_refresh.finishLoadMore()

                        // Page 1 replaces the list and later pages append, e.g. 10 items on page 1
                        // plus 10 on page 2 gives 20 rows.
                        if (page==1){
                            list.clear()
                        }
                        list.addAll(t?.data?.list!!)
                        // Checks the whole list, not the page, so an empty later page keeps the
                        // rows already shown.
                        if (list.size==0){
                            emptyView()
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }

                override fun onFailed(message: String?) {
                    super.onFailed(message)
                    srl_refresh?.finishRefresh()
                    srl_refresh?.finishLoadMore()
                    // Undoes the increment from onLoadMore so the failed page is requested again
                    // on the next load-more.
                    if (page>1){
                        page--
                    }
                }
            })
    }

    // Same paging and list handling as recommendCourse, but it sends departmentId to the
    // department endpoint.
    private fun departmentCourse() {
        retrofitApi.departmentCourse(SPUtils.getToken(context),departmentId.toString(),page)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<CourseChildBean>(context) {
                override fun onSuccess(t: CourseChildBean?) {
                    if (srl_refresh==null) return
                    srl_refresh.finishRefresh()
                    srl_refresh.finishLoadMore()

                    if (page==1){
                        list.clear()
                    }
                    list.addAll(t?.data?.list!!)
                    if (list.size==0){
                        emptyView()
                    }
                    adapter?.notifyDataSetChanged()
                }

                override fun onFailed(message: String?) {
                    super.onFailed(message)
                    srl_refresh?.finishRefresh()
                    srl_refresh?.finishLoadMore()
                    if (page>1){
                        page--
                    }
                }
            })
    }

    private fun getTab() {
        // Same request and arguments as CourseFragment.getTab, so the counts can be compared.
        retrofitApi.departUser(SPUtils.getToken(context), "2")
            .compose(RxUtil.compose())
            .subscribe(object :BaseSubscribe<HomeTabBean>(context){
                override fun onSuccess(t: HomeTabBean?) {
                    // Assumes this fragment is hosted by CourseFragment; any other parent makes
                    // the cast throw.
                    val parentFragment = parentFragment as CourseFragment
                    // tabCount is the department count from the parent's last response, excluding
                    // the recommended tab, and is compared with the size of this fresh response.
                    if (parentFragment.tabCount== (t?.data?.size)!!){
                        if (departmentId!!<0){
                            recommendCourse()
                        }else{
                            departmentCourse()
                        }
                    }else{
                        //如果服务器返回的tab坐标与当前不一致
                        MainActivity.start(context, 1)
                        activity?.finish()
                    }
                }

                override fun onFailed(message: String?) {
                    super.onFailed(message)
                    // Only the refresh indicator is stopped; the list keeps its rows and page
                    // stays at 1.
                    srl_refresh?.finishRefresh()
                }
            })
    }

}
