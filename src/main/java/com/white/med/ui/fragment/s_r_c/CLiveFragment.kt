/*
 * Lists the user's collected lives page by page. collectLiveList fetches the current page into
 * list, which backs the adapter. Pull to refresh resets page to 1, load-more increments it, and a
 * failed request steps it back. A tapped row is routed by open according to live_state and type.
 */
package com.white.med.ui.fragment.s_r_c

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.white.med.R
import com.white.med.base.BaseFragment
import com.white.med.databinding.BaseRefreshCardViewActivityBinding
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.net.Url
import com.white.med.ui.activity.live.FullSuperPlayerActivity
import com.white.med.ui.activity.live.SuperPlayerActivity
import com.white.med.ui.activity.live.TCAudienceActivity
import com.white.med.ui.activity.live.bean.LiveInfo
import com.white.med.ui.fragment.s_r_c.bean.CLiveBean
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils

/**
 * 收藏 → 直播: the collected lives, paged like the other collect tabs (obj_type "4").
 */
class CLiveFragment : BaseFragment<BaseRefreshCardViewActivityBinding>() {

    companion object {
        fun newInstance(): Fragment = CLiveFragment()
    }

    private lateinit var adapter: BaseQuickAdapter<CLiveBean.Data.ListData, BaseViewHolder>
    /**
     * Backing list of the adapter; it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private val list: MutableList<CLiveBean.Data.ListData> = ArrayList()
    /**
     * 1-based page number sent with each request.
     */
    private var page = 1

    override fun getLayoutId(): Int = R.layout.base_refresh_card_view_activity

    override fun initView() {
        adapter = object : BaseQuickAdapter<CLiveBean.Data.ListData, BaseViewHolder>(R.layout.item_live_list, list) {
            override fun convert(helper: BaseViewHolder?, item: CLiveBean.Data.ListData) {
                helper ?: return
                // live_state "2" marks an ended live and picks the replay button.
                val ended = stringIsEquals(item.live_state, "2")
                // Hides the divider on the last row. The live badge is tied to an unended item
                // with status "1", and tv_live_time to type "2".
                helper.setVisible(R.id.line, helper.layoutPosition != list.size - 1)
                    .setGone(R.id.living_sign, !ended && stringIsEquals(item.status, "1"))
                    .setImageResource(R.id.btn_action, if (ended) R.drawable.see_playback else R.drawable.to_see)
                    .setText(R.id.tv_title, item.live_title)
                    .setText(R.id.tv_company, item.hospital)
                    .setText(R.id.tv_department, item.sub_department_name)
                    .setText(R.id.tv_time, item.start_time)
                    .setText(R.id.tv_live_time, item.time_num)
                    .setText(R.id.tv_viewers, "观看人数" + item.see_num)
                    .setText(R.id.tv_name, item.realname)
                    .setGone(R.id.tv_live_time, stringIsEquals(item.type, "2"))
                GlideUtil.getInstance().setHeadPic(context, item.doctor_url, helper.getView(R.id.iv_head), null)
                // The same colour serves as placeholder and as error image for the cover.
                val ro = RequestOptions().placeholder(R.color.g_9).error(R.color.g_9).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                GlideUtil.getInstance().setPic(context, item.img_url, helper.getView(R.id.iv_cover), ro)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        // Loads the first page as soon as the list is set up.
        collectLiveList()
    }

    override fun event() {
        binding.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // With page 1, onSuccess clears the list before adding, so a refresh replaces the
                // rows.
                page = 1
                collectLiveList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request; onFailed steps it back.
                page++
                collectLiveList()
            }
        })
        adapter.setOnItemClickListener { _, _, position -> open(list[position]) }
    }

    /**
     * Ended lives open their replay (phone rooms in FullSuperPlayerActivity); running or upcoming
     * ones open as LivingFragment opens them.
     */
    private fun open(item: CLiveBean.Data.ListData) {
        val ended = stringIsEquals(item.live_state, "2")
        // Routing by example: live_state "2" with type "1" opens FullSuperPlayerActivity, and
        // live_state "2" with another type opens a replay in SuperPlayerActivity. An unended type
        // "1" fetches room info first, and any other item opens SuperPlayerActivity without
        // replay.
        when {
            ended && stringIsEquals(item.type, "1") -> FullSuperPlayerActivity.start(requireContext(), item.streamName)
            ended -> SuperPlayerActivity.start(context, item.streamName, true, item.status)
            // TCAudienceActivity needs the LiveInfo payload, so the room is fetched first; a null
            // payload is passed on as is.
            stringIsEquals(item.type, "1") -> retrofitApi.liveInfo(SPUtils.getToken(context), item.streamName)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<LiveInfo>(context) {
                    override fun onSuccess(data: LiveInfo?) {
                        TCAudienceActivity.start(context, data?.data)
                    }
                })
            else -> SuperPlayerActivity.start(context, item.streamName, false, item.status)
        }
    }

    /**
     * The adapter shows this view only while the list is empty. The card's corners and shadow are
     * flattened so the empty state fills the area plainly.
     */
    private fun emptyView() {
        val emptyView = layoutInflater.inflate(R.layout.empty_layout, null)
        emptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        emptyView.findViewById<ImageView>(R.id.iv).setImageResource(R.drawable.img_empty)
        emptyView.findViewById<TextView>(R.id.tv).text = "暂无相关内容"
        adapter.emptyView = emptyView
        binding.cardView.radius = 0f
        binding.cardView.cardElevation = 0f
    }

    private fun collectLiveList() {
        // Sends the token, the collect list path, an object type of "4" and the current page.
        retrofitApi.collectLiveList(SPUtils.getToken(context), Url.collect_list, "4", page)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<CLiveBean>(context) {
                override fun onSuccess(data: CLiveBean?) {
                    // Skips all work if the view is gone by the time the response arrives.
                    if (view == null) return
                    // Both are finished because either a refresh or a load-more may be running.
                    binding.srlRefresh.finishRefresh()
                    binding.srlRefresh.finishLoadMore()
                    if (page == 1) list.clear()
                    list.addAll(data?.data?.list ?: listOf())
                    // For example, a first page with no items leaves the list at size 0 and
                    // installs the empty view.
                    if (list.size == 0) emptyView()
                    adapter.notifyDataSetChanged()
                }

                override fun onFailed(msg: String?) {
                    super.onFailed(msg)
                    if (view == null) return
                    binding.srlRefresh.finishRefresh()
                    binding.srlRefresh.finishLoadMore()
                    // Lets the next load-more ask for the same page again; a failure on page 3
                    // returns page to 2, and page 1 stays 1.
                    if (page > 1) page--
                }
            })
    }
}
