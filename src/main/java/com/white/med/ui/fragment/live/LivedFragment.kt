/*
 * Shows a paged list of live sessions for one department, fetched from the server and drawn as
 * rows with a cover image and a doctor avatar. newInstance stores the department id in the
 * arguments, and initView reads it back and binds an adapter to livedList. Every request later
 * changes that same list in place. When a logged-in user resumes the screen, autoRefresh resets
 * page to 1 and calls liveList, while load-more increments page first. Each response clears or
 * extends the list and passes the push state to the parent LiveFragment; tapping a row opens one
 * of two player screens depending on the item type.
 */
package com.white.med.ui.fragment.live

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.white.med.R
import com.white.med.base.BaseFragment
import com.white.med.databinding.BaseRefreshCardViewActivityBinding
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.live.FullSuperPlayerActivity
import com.white.med.ui.activity.live.SuperPlayerActivity
import com.white.med.ui.fragment.live.bean.LiveBean
import com.white.med.util.isCheckLogin
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils

import java.util.ArrayList

class LivedFragment : BaseFragment<BaseRefreshCardViewActivityBinding>() {

    companion object {
        /**
         * The department id goes into the arguments Bundle under "department_id", the key initView
         * reads it back from.
         */
        fun newInstance(departmentId: String): LivedFragment {
            val fragment = LivedFragment()
            val bundle = Bundle()
            bundle.putString("department_id", departmentId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null until initLivedAdapter runs, which is why event checks it before attaching the
     * click listener.
     */
    private var livedAdapter: BaseQuickAdapter<*, *>? = null
    /**
     * The adapter is built on this exact instance, so liveList clears and appends to it and then
     * notifies, rather than assigning a new list.
     */
    var livedList: MutableList<LiveBean.ListData> = ArrayList()
    private var department_id = ""
    /**
     * Page counter starting at 1; onRefresh resets it, onLoadMore increments it, and onFailed
     * undoes a failed load-more.
     */
    private var page = 1
    override fun initView() {
        // Calling toString on a null value produces the text "null", so a missing argument leaves
        // department_id as "null".
        department_id = arguments?.getString("department_id").toString()
        initLivedAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Without a login no request is made, and the list keeps whatever it last showed.
        if (!isCheckLogin(context!!)) {
            return
        }
        // autoRefresh goes through the onRefresh callback set in event, so loading depends on that
        // listener being installed.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).autoRefresh()
    }

    override fun event() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                liveList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request; if the request fails, onFailed lowers it
                // again.
                page++
                liveList()
            }
        })
        if (livedAdapter != null) {
            livedAdapter!!.setOnItemClickListener { adapter, view, position ->
                if (stringIsEquals(livedList[position].type, "1")) {
                    FullSuperPlayerActivity.start(context!!, livedList[position].streamName)
                } else {
                    SuperPlayerActivity.start(
                        context, livedList[position].streamName, true,
                        livedList[position].status
                    )
                }
            }
        }
    }

    private fun initLivedAdapter() {
        livedAdapter =
            object :
                BaseQuickAdapter<LiveBean.ListData, BaseViewHolder>(R.layout.item_live_list, livedList) {
                override fun convert(helper: BaseViewHolder?, item: LiveBean.ListData) {
                    if (helper != null) {
                        // Hides the divider on the last row only, and hides tv_live_time for items
                        // whose type is "2".
                        helper.setVisible(R.id.line, helper.layoutPosition != livedList.size - 1)
                            .setGone(R.id.living_sign, false)
                            .setImageResource(R.id.btn_action, R.drawable.see_playback)
                            .setText(R.id.tv_title, item.live_title)
                            .setText(R.id.tv_company, item.hospital)
                            .setText(R.id.tv_department, item.sub_department_name)
                            .setText(R.id.tv_time, item.start_time)
                            .setText(R.id.tv_live_time, item.time_num)
                            .setText(
                                R.id.tv_viewers,
                                "观看人数" + item.see_num
                            )
                            .setText(R.id.tv_name, item.realname)
                            .setGone(R.id.tv_live_time, stringIsEquals(item.type, "2"))
                        GlideUtil.getInstance().setHeadPic(
                            context, item.doctor_url,
                            helper.getView(R.id.iv_head), null
                        )
                        // The cover shows the g_9 colour both while loading and when loading
                        // fails.
                        val requestOptions =
                            RequestOptions().placeholder(R.color.g_9).error(R.color.g_9)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        GlideUtil.getInstance().setPic(
                            context, item.img_url,
                            helper.getView(R.id.iv_cover), requestOptions
                        )
                    }
                }
            }
        val linearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter =
            livedAdapter
        if (livedAdapter != null) {
            livedAdapter!!.notifyDataSetChanged()
        }
    }

    // 空视图
    private fun emptyView() {
        // The view is inflated with no parent, so it gets MATCH_PARENT layout params set
        // explicitly.
        val emptyView = layoutInflater.inflate(R.layout.empty_layout, null)
        emptyView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val textView = emptyView.findViewById<TextView>(R.id.tv)
        val imageView = emptyView.findViewById<ImageView>(R.id.iv)
        imageView.setImageResource(R.drawable.live_empty)
        textView.text = "暂无直播"
        if (livedAdapter != null) {
            // The adapter displays this view when it has no rows; the card's corner radius and
            // elevation are then set to 0 so the empty state fills the area without a raised card.
            livedAdapter!!.emptyView = emptyView
        }
        val cardView = requireView().findViewById<CardView>(R.id.card_view)
        cardView.radius = 0f
        cardView.cardElevation = 0f
    }

    private fun liveList() {
        // Sends the saved token, the current page, the fixed values "8" and "2", and the
        // department id.
        retrofitApi.liveList(SPUtils.getToken(context), page, "8", "2", department_id)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<LiveBean>(context) {
                override fun onSuccess(data: LiveBean?) {
                    if (null != requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)
                    ) {
                        // Both finish calls run whichever gesture started the request, so the
                        // refresh or load-more indicator always stops.
                        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)
                            .finishRefresh()
                        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)
                            .finishLoadMore()
                        (parentFragment as LiveFragment).showOpenLive(
                            stringIsEquals(
                                data?.data?.push_state, "1"
                            )
                        )
                        // Page 1 replaces the list and later pages append. For example, a
                        // pull-to-refresh after two loaded pages clears the list and fills it with
                        // page 1 only.
                        if (page == 1) livedList.clear()
                        // The !! throws if the response has no data or no list.
                        livedList.addAll(data?.data?.list!!)
                        // Checked against the combined list, so an empty later page does not show
                        // the empty view while earlier rows remain.
                        if (livedList.size == 0) emptyView()
                        if (livedAdapter != null) {
                            livedAdapter!!.notifyDataSetChanged()
                        }
                    }
                }

                override fun onFailed(message: String?) {
                    super.onFailed(message)
                    if (null != requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)
                    ) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)
                            .finishRefresh()
                        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)
                            .finishLoadMore()
                        // Rolls back a failed load-more: going from page 2 to 3 fails, page
                        // returns to 2, and the next load-more asks for 3 again.
                        if (page > 1) page--
                    }
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.base_refresh_card_view_activity
    }
}
