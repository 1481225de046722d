/*
 * Shows the user's reports as a paged, pull-to-refresh list loaded from retrofitApi.reportIndex.
 * One mutable list is shared by the activity and the adapter, so changing it and then calling
 * notifyDataSetChanged is how rows update. A page counter drives paging: refresh resets it,
 * load-more raises it, and a failed load lowers it again. initView must build the adapter before
 * the first request, because the success path needs the adapter for both the row refresh and the
 * empty view.
 */
package com.white.med.ui.activity.mine_report

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityMineReportBinding
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.onClick
import com.white.med.util.t

import org.jetbrains.anko.startActivity

/**
 * @desc: 我的举报
 */
class MineReportActivity : BaseActivity<ActivityMineReportBinding>() {
    /**
     * Set once in initAdapter; later calls use safe calls, so they do nothing if it has not been
     * created yet.
     */
    var adapter: BaseQuickAdapter<*, *>? = null
    /**
     * The adapter keeps this same instance, so the code changes its contents in place rather than
     * assigning a new list.
     */
    var list: MutableList<MineReportBean.Data.DataBean> = ArrayList()
    /**
     * One-based page number sent with each request.
     */
    var page = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_report
    }

    override fun getScreenMode() = 0

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).t("举报的评论")
        initAdapter()
        // Must follow initAdapter, since onSuccess refreshes and sets the empty view through
        // adapter.
        reportIndex()
    }

    override fun events() {
        findViewById<ImageView>(R.id.iv_back).onClick { finish() }
        findViewById<SmartRefreshLayout>(R.id.srl_refresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Going back to page 1 makes onSuccess clear the old rows before adding the new
                // ones.
                page = 1
                reportIndex()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request; if it fails, onFailed lowers it, so 2 goes to 3 and
                // back to 2, and the next load-more asks for page 3 again.
                page++
                reportIndex()
            }
        })
    }

    private fun initAdapter() {
        adapter = object : BaseQuickAdapter<MineReportBean.Data.DataBean, BaseViewHolder>(R.layout.item_mine_report, list) {
            override fun convert(helper: BaseViewHolder?, item: MineReportBean.Data.DataBean?) {
                helper ?: return
                with(item) {
                    // Status 0 maps to 未处理 and 1 to 已处理; any other value, including a null item,
                    // shows 举报无效.
                    val result = when {
                        this?.status == 0 -> "未处理"
                        this?.status == 1 -> "已处理"
                        else -> "举报无效"
                    }
                    // Hides the divider on the last row only: with 5 items, the row at position 4
                    // has no line.
                    helper.setVisible(R.id.line, helper.layoutPosition != list.size - 1)
                            .setText(R.id.tv_title, this?.articles?.title)
                            .setText(R.id.tv_name, this?.publisher?.name)
                            .setText(R.id.tv_date, UsedUtil.getStrTime(this?.created_at, "yyyy-MM-dd"))
                            .setText(R.id.tv_type, "举报类型：${this?.categories}")
                            .setText(R.id.tv_result, "反馈结果：$result")
                    // Loads the publisher avatar into iv_pic, passing null as the last argument.
                    GlideUtil.getInstance()
                            .setPic(mContext, this?.publisher?.avatar_url, helper.getView<ImageView>(R.id.iv_pic), null)
                }
            }
        }
        // Inside apply, a bare adapter means the RecyclerView's own property, so the activity's
        // adapter is qualified explicitly.
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@MineReportActivity)
            adapter = this@MineReportActivity.adapter
        }
    }

    /**
     * 处理缺省布局
     */
    internal fun emptyView() {
        val view = layoutInflater.inflate(R.layout.empty_layout, null)
        // MATCH_PARENT in both directions, so the empty view fills the list area.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val tv = view.findViewById<TextView>(R.id.tv)
        val iv = view.findViewById<ImageView>(R.id.iv)
        iv.setImageResource(R.drawable.img_empty)
        tv.text = "暂无相关内容"
        // BaseQuickAdapter shows this view while its data list is empty.
        adapter?.emptyView = view
    }

    /**
     * 我的举报
     */
    private fun reportIndex() {
        // Sends the stored token and the current page.
        retrofitApi.reportIndex(SPUtils.getToken(this), page)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<MineReportBean>(this) {
                    override fun onSuccess(data: MineReportBean?) {
                        // Both indicators are finished, since either refresh or load-more may have
                        // started this request.
                        findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMore()
                        // Page 1 replaces the rows; later pages are added after the existing ones.
                        if (page == 1) {
                            list.clear()
                        }
                        list.addAll(data?.data?.list!!)
                        // The list is empty only when no page has returned any rows. The card is
                        // then stretched to full size so the empty layout fills it, and the footer
                        // is hidden.
                        if (list.size == 0) {
                            val lp = findViewById<CardView>(R.id.card_view).layoutParams
                            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                            findViewById<CardView>(R.id.card_view).layoutParams = lp
                            emptyView()
                            findViewById<TextView>(R.id.tv_foot).visibility = View.GONE
                        } else {
                            findViewById<TextView>(R.id.tv_foot).visibility = View.VISIBLE
                        }
                        // Redraws every row, whether the list was replaced or extended.
                        adapter?.notifyDataSetChanged()
                    }

                    override fun onFailed(s: String?) {
                        super.onFailed(s)
                        findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMore()
                        // Undoes the load-more increment, but never lets the page drop below 1.
                        if (page > 1) {
                            page--
                        }
                    }
                })
    }

    companion object {
        /**
         * With a null context, nothing is started.
         */
        fun start(context: Context?) {
            context?.startActivity<MineReportActivity>()
        }
    }
}
