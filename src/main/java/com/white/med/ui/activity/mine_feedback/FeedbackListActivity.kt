/*
 * Lists the current user's feedback entries and opens the details screen for a tapped row. The
 * adapter is built once over list, and feedbackIndex refills that same list from the server and
 * then notifies the adapter. Data is fetched in onResume and again on pull-to-refresh, so the rows
 * are reloaded each time the screen comes back, such as after a details screen marks an entry
 * solved. Load-more is turned off, so refresh is the only gesture that fetches data. When a fetch
 * returns no rows, the card is stretched and a placeholder view is shown instead.
 */
package com.white.med.ui.activity.mine_feedback

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityFeedbackListBinding
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.onClick
import kotlinx.android.synthetic.main.base_title_layout.*
import kotlinx.android.synthetic.main.activity_feedback_list.*
import org.jetbrains.anko.startActivity

class FeedbackListActivity : BaseActivity<ActivityFeedbackListBinding>() {
    override fun getLayoutId() = R.layout.activity_feedback_list
    override fun getScreenMode() = 0
    companion object{
        fun start(context: Context?) {
            context?.startActivity<FeedbackListActivity>()
        }
    }
    var adapter: BaseQuickAdapter<*, *>? = null
    /**
     * Rows shown by the adapter; the adapter is constructed with this same object, so the list is
     * refilled in place rather than reassigned.
     */
    var list:MutableList<FeedbackBean.Data.DataBean> = mutableListOf()
    private fun initAdapter() {
        adapter = object:BaseQuickAdapter<FeedbackBean.Data.DataBean, BaseViewHolder>(R.layout.item_feedback,list) {
            override fun convert(helper: BaseViewHolder?, item: FeedbackBean.Data.DataBean?) {
                helper?.let {
                    // The divider is hidden on the last row
                    it.setVisible(R.id.line,it.layoutPosition != list.size -1)
                    .setText(R.id.tv_content,item?.content)
                    .setText(R.id.tv_time,UsedUtil.getStrTime(item?.created_at.toString(), "yyyy-MM-dd"))
                    .setText(R.id.tv_status,if (item?.solve ==1)"已解决" else "")
                }
            }
        }
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter  = adapter
    }
    override fun initView() {
        tv_title.text = "我的反馈"
        srl_refresh.setEnableLoadMore(false)
        initAdapter()
    }

    /**
     * Reloads on every resume, including the first time the screen is shown and each return from a
     * details screen.
     */
    override fun onResume() {
        super.onResume()
        feedbackIndex()
    }
    override fun events() {
        iv_back.onClick {
            finish()
        }
        srl_refresh.setOnRefreshListener {
            feedbackIndex()
        }
        // Passes the tapped row's entry to the details screen, which reads it back from the intent
        // extra "bean".
        adapter?.setOnItemClickListener { adapter, view, position ->
           FeedbackDetailsActivity.start(this,list[position])
        }
    }
    /**
     * Builds a full-size placeholder with an image and a text and hands it to the adapter, which
     * shows it while there are no rows.
     */
    fun emptyView(){
        var emptyView = layoutInflater.inflate(R.layout.empty_layout, null)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        emptyView.layoutParams = params
        val tv = emptyView.findViewById<TextView>(R.id.tv)
        emptyView.findViewById<ImageView>(R.id.iv).setImageResource(R.drawable.img_empty)
        tv.text = "暂无相关内容"
        adapter?.setEmptyView(emptyView)
    }

    private fun feedbackIndex() {
        retrofitApi.feedbackIndex(SPUtils.getToken(this))
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<FeedbackBean?>(this) {
                override fun onSuccess(data: FeedbackBean?) {
                    // Stops the refresh indicator first, whether or not any rows come back.
                    srl_refresh.finishRefresh()
                    // Old rows are cleared before the new ones are added, so a refresh replaces
                    // the rows rather than appending to them.
                    list.clear()
                    list.addAll(data?.data?.list!!)
                    if (list.size == 0){
                        // Stretch the card so the empty view fills the screen
                        val layoutParams = card_view.layoutParams
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        card_view.layoutParams = layoutParams
                        emptyView()
                    }
                    // Notifies after the list has been changed in place, since the adapter reads
                    // from that same list.
                    adapter?.notifyDataSetChanged()
                }

                override fun onFailed(err: String?) {
                    super.onFailed(err)
                    // Without this call the refresh indicator would keep spinning after a failed
                    // request.
                    srl_refresh.finishRefresh()
                }
            })
    }
}
