/*
 * Shows a paged list of either return visits or surveys: a non-zero status extra loads from the
 * visit endpoint, 0 from the survey endpoint. Every load goes through visitIndex, which replaces
 * rows on page 1 and appends on later pages. The same list object is handed to SVAdapter and is
 * only mutated in place before each notify. Feedback sent through FeedbackDialog updates the row
 * locally without reloading.
 */
package com.white.med.ui.activity.survey_visit

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivitySurveyAndVisitBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.mine_info.MineInfoActivity
import com.white.med.ui.activity.survey_visit.adapter.SVAdapter
import com.white.med.ui.activity.survey_visit.bean.SVBean
import com.white.med.ui.activity.survey_visit.bean.VisitDetailsBean
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.onClick
import com.white.med.widget.SpacesItemDecoration
import com.white.med.widget.dialog.FeedbackDialog

import org.jetbrains.anko.startActivity

class SurveyAndVisitActivity : BaseActivity<ActivitySurveyAndVisitBinding>(){

    companion object {
        fun start(context: Context, status: Int) {
            context.startActivity<SurveyAndVisitActivity>("status" to status)
        }
    }

    private var status = 0
    lateinit var adapter: SVAdapter
    var list: MutableList<SVBean.Data.DataX> = ArrayList()
    /**
     * Next page to request; reset to 1 on resume and refresh, raised on load more, and lowered
     * again when that request fails.
     */
    var page = 1
    /**
     * Set from each successful response; "1" turns the empty view into a link to MineInfoActivity.
     */
    var state = ""

    /**
     * adapter is lateinit and is only assigned in initAdapter, so this must run before events or
     * any load touches it.
     */
    override fun initView() {
        binding.titleLayout.ivBack.setImageResource(R.drawable.iv_back_white)
        binding.titleLayout.baseTitleLayout.setBackgroundResource(R.drawable.bg_img_top)
        status = intent.getIntExtra("status",0)
        initAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 every time the screen comes back, so returning from a details screen
        // shows fresh rows.
        page=1
        if (status != 0) {
            visitIndex("activity/api/visitindex")
        } else {
            visitIndex("activity/api/investigationindex")
        }
    }

    override fun events() {
        binding.titleLayout.ivBack.onClick { finish() }

        binding.refreshLayout.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                if (status != 0) {
                    visitIndex("activity/api/visitindex")
                } else {
                    visitIndex("activity/api/investigationindex")
                }
                // Ends the spinner right after the request is sent, not when its response arrives;
                // a failure rolls page back in onFailed.
                refreshLayout.finishLoadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                if (status != 0) {
                    visitIndex("activity/api/visitindex")
                } else {
                    visitIndex("activity/api/investigationindex")
                }
                refreshLayout.finishRefresh()
            }
        })

        // Visit rows need a fetch first because VisitDetailsActivity is started with the loaded
        // details, while surveys are opened by id alone.
        adapter.setOnItemClickListener { _, _, position ->
            if (status != 0) {
                visitInfo(list[position].id)
            } else {
                SurveyDetailsActivity.start(this, list[position].id)
            }
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn_feedback) {
                if (status != 0) {
                    // Feedback opens only while end_state is "2"; a successful visit sets it to
                    // "1", so the dialog cannot open again for that row.
                    if (list[position].end_state == "2") {
                        initDialog(list[position].id, list[position].setup, position)
                    }
                } else {
                    SurveyDetailsActivity.start(this, list[position].id)
                }
            }
        }
    }


    private fun initAdapter() {
        adapter = SVAdapter(list)
        binding.refreshLayout.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.refreshLayout.recyclerView.setPadding(
            UsedUtil.dip2px(this, 5F), UsedUtil.dip2px(
                this,
                5F
            ), UsedUtil.dip2px(this, 5F), 0
        )
        binding.refreshLayout.recyclerView.addItemDecoration(
            SpacesItemDecoration(
                UsedUtil.dip2px(
                    this,
                    10F
                ), 1
            )
        )
        binding.refreshLayout.recyclerView.adapter = adapter


    }

    /**
     * Called only when a load leaves the list empty; the adapter shows this view while it has no
     * rows.
     */
    internal fun emptyView() {
        val emptyView = layoutInflater.inflate(R.layout.empty_layout, null)
        emptyView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val tv = emptyView.findViewById<TextView>(R.id.tv)
        val iv = emptyView.findViewById<ImageView>(R.id.iv)
        iv.setImageResource(R.drawable.img_empty)
        // With state "1" the text asks the user to complete their profile and a tap opens
        // MineInfoActivity; otherwise it says there is no content and a tap does nothing.
        tv.text =
            if (stringIsEquals(state, "1")) "去完善资料" else
                "暂无相关内容"
        tv.onClick {
            if (stringIsEquals(state, "1")) {
                MineInfoActivity.start(this)
            }
        }
        adapter.setEmptyView(emptyView)
    }

    private fun visitIndex(api: String) {
        retrofitApi.visitIndex(SPUtils.getToken(this), api, page)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<SVBean>(this) {
                override fun onSuccess(data: SVBean?) {
                    // state, the nested data list and so data itself must all be non-null in every
                    // successful response.
                    state = data?.data?.state!!
                    GlideUtil.getInstance().setPic(this@SurveyAndVisitActivity,data?.data?.img_url,binding.ivTop,null)
                    // With 10 rows shown, a 10-row page 2 makes 20, while a refresh clears them
                    // and shows page 1's rows alone.
                    if (page == 1) {
                        list.clear()
                    }
                    list.addAll(data?.data?.data!!)
                    if (list.size == 0) {
                        emptyView()
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onFailed(s: String?) {
                    super.onFailed(s)
                    // Undoes the increment from onLoadMore so the next load asks for the same page
                    // again; page never drops below 1.
                    if (page > 1) {
                        page--
                    }
                }
            })
    }

    private fun visitInfo(id: String) {
        retrofitApi.visitInfo(SPUtils.getToken(this), id)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<VisitDetailsBean>(this) {
                override fun onSuccess(data: VisitDetailsBean?) {
                    VisitDetailsActivity.start(this@SurveyAndVisitActivity, data?.data?.data!!)
                }
            })
    }

    /**
     * Here list is the row's setup options for the dialog, shadowing the activity's rows field.
     */
    private fun initDialog(id: String, list: List<String>, position: Int) {
        FeedbackDialog(this).feedback(list, object : FeedbackDialog.Listener {
            override fun onListener(dialog: FeedbackDialog?, decs: String) {
                // 执行回访
                visit(id, decs, position)
                dialog?.cancel()
            }

        }).show()
    }

    private fun visit(id: String, content: String, position: Int) {
        retrofitApi.visit(SPUtils.getToken(this), id, content)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(this) {
                override fun onSuccess(data: BaseData?) {
                    toast("反馈成功")
                    list[position].end_state = "1"
                    adapter.notifyItemChanged(position)
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_survey_and_visit
    }

    override fun getScreenMode(): Int {
        return 0
    }
}
