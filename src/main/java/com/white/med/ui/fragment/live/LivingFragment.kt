/*
 * Shows a paged, pull-to-refresh list of live sessions for one department inside a parent
 * LiveFragment, and lets the user open a session or book or cancel an appointment for it. liveList
 * fetches a page and either replaces or extends livingList, which the adapter reads directly. Row
 * taps and action-button taps route on type to getLive, which opens TCAudienceActivity, or
 * straight to SuperPlayerActivity. On status, they route to appointment instead. The listeners are
 * attached through livingAdapter?., so they only take effect if initView has already built the
 * adapter.
 */
package com.white.med.ui.fragment.live

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.white.med.R
import com.white.med.base.BaseFragment
import com.white.med.databinding.BaseRefreshCardViewActivityBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.live.SuperPlayerActivity
import com.white.med.ui.activity.live.TCAudienceActivity
import com.white.med.ui.activity.live.bean.LiveInfo
import com.white.med.ui.fragment.live.bean.LiveBean
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.isCheckLogin
import kotlinx.android.synthetic.main.base_refresh_card_view_activity.view.*
import kotlinx.android.synthetic.main.empty_layout.view.*

/**
 * @Description: 直播列表
 */
class LivingFragment : BaseFragment<BaseRefreshCardViewActivityBinding>() {

    // Stays null until initLivingAdapter runs; every later use goes through a safe call.
    private var livingAdapter: BaseQuickAdapter<LiveBean.ListData, BaseViewHolder>? = null

    // The same instance is handed to the adapter, so changing it and then calling a notify method
    // is how rows update; click positions index into it.
    var livingList: MutableList<LiveBean.ListData> = ArrayList()

    // Filled from the "department_id" argument and sent as the last parameter of every list
    // request.
    private var departmentId: String = ""

    // One-based page number: reset to 1 on refresh, raised before load-more, and lowered again in
    // onFailed.
    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.base_refresh_card_view_activity
    }

    override fun initView() {
        // A missing argument becomes the text "null" here, because toString on a null String?
        // yields that.
        departmentId = arguments?.getString("department_id").toString()
        initLivingAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Loading starts only for a logged-in user; autoRefresh fires onRefresh, which resets page
        // to 1 and fetches.
        if (context!!.isCheckLogin()) {
            requireView().srl_refresh.autoRefresh()
        }
    }

    override fun event() {
        requireView().srl_refresh.setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                liveList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                liveList()
            }
        })

        livingAdapter?.setOnItemClickListener { _, _, position ->
            if (stringIsEquals(livingList[position].type, "1")) {
                getLive(livingList[position].streamName)
            } else {
                SuperPlayerActivity.start(context, livingList[position].streamName, false, livingList[position].status)
            }
        }

        livingAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btn_action -> {
                    // Status "2" makes the button an appointment toggle: appointment "2" sends "1"
                    // to book, anything else sends "2" to cancel. Other statuses open the session
                    // as a row tap does.
                    if (stringIsEquals(livingList[position].status, "2")) {
                        if (stringIsEquals(livingList[position].appointment, "2")) {
                            appointment(livingList[position].streamName, position, "1")
                        } else {
                            appointment(livingList[position].streamName, position, "2")
                        }
                    } else {
                        if (stringIsEquals(livingList[position].type, "1")) {
                            getLive(livingList[position].streamName)
                        } else {
                            SuperPlayerActivity.start(context, livingList[position].streamName, false, livingList[position].status)
                        }
                    }
                }
            }
        }
    }

    // Called only when the list ends up empty; it also flattens the card so the empty image is not
    // framed.
    private fun emptyView() {
        val emptyView = layoutInflater.inflate(R.layout.empty_layout, null)
        emptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val layoutText: TextView = emptyView.findViewById(R.id.tv)
        emptyView.iv.setImageResource(R.drawable.live_empty)
        layoutText.text = "暂无直播"
        livingAdapter?.emptyView = emptyView
        requireView().card_view.radius = 0f
        requireView().card_view.cardElevation = 0f
    }

    private fun initLivingAdapter() {
        livingAdapter = object : BaseQuickAdapter<LiveBean.ListData, BaseViewHolder>(R.layout.item_live_list, livingList) {

            // Binds one row; the line separator is hidden on the last row by comparing
            // layoutPosition with the list size.
            override fun convert(helper: BaseViewHolder?, item: LiveBean.ListData) {
                helper?.run {
                    Glide.with(mContext).asGif().load(R.drawable.r_live_gif).into(getView(R.id.iv_gif))

                    val ro: RequestOptions = RequestOptions().placeholder(R.color.g_9).error(R.color.g_9).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    GlideUtil.getInstance().setPic(context, item.img_url, getView(R.id.iv_cover), ro)
                    GlideUtil.getInstance().setHeadPic(context, item.doctor_url, getView(R.id.iv_head), null)

                    addOnClickListener(R.id.btn_action)
                            .setVisible(R.id.line, layoutPosition != livingList.size - 1)
                            .setGone(R.id.living_sign, true)
                            .setGone(R.id.living_sign, stringIsEquals(item.status, "1"))
                            .setText(R.id.tv_title, item.live_title)
                            .setText(R.id.tv_company, item.hospital)
                            .setText(R.id.tv_department, item.sub_department_name)
                            .setText(R.id.tv_time, item.start_time)
                            .setText(R.id.tv_live_time, item.time_num)
                            .setText(R.id.tv_viewers, if (stringIsEquals(item.status, "1")) "观看人数" + item.see_num else "预约人数" + item.appointment_num)
                            .setText(R.id.tv_name, item.realname)
                            .setGone(R.id.tv_live_time, stringIsEquals(item.type, "2"))
                    // Status "1" shows the watch icon; otherwise appointment "1" shows the booked
                    // icon and anything else the book icon, matching the values appointment()
                    // writes.
                    if (stringIsEquals(item.status, "1")) {
                        getView<ImageView>(R.id.btn_action).setImageResource(R.drawable.to_see)
                    } else {
                        if (stringIsEquals(item.appointment, "1")) {
                            getView<ImageView>(R.id.btn_action).setImageResource(R.drawable.btn_appointmented)
                        } else {
                            getView<ImageView>(R.id.btn_action).setImageResource(R.drawable.btn_appointment)
                        }
                    }
                }
            }

        }
        // The adapter is attached at once, before any data arrives, so later notify calls have a
        // view to refresh.
        requireView().recycler_view.layoutManager = LinearLayoutManager(activity)
        requireView().recycler_view.adapter = livingAdapter
        livingAdapter?.notifyDataSetChanged()
    }

    private fun liveList() {
        // Requests the current page for departmentId with the stored token.
        retrofitApi.liveList(SPUtils.getToken(context), page, "8", "1", departmentId)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<LiveBean>(context) {
                    override fun onSuccess(data: LiveBean?) {
                        // Skips all UI work when the refresh layout is absent.
                        if (requireView().srl_refresh == null) {
                            return
                        }
                        // Both indicators are finished, since either refresh or load-more may have
                        // started this call. Next, the parent, which must be a LiveFragment or the
                        // cast throws, learns whether push_state is "1".
                        requireView().srl_refresh.finishRefresh()
                        requireView().srl_refresh.finishLoadMore()

                        (parentFragment as LiveFragment).showOpenLive(stringIsEquals(data?.data?.push_state, "1"))

                        // Page 1 replaces the list, later pages append. For example, a third page
                        // of 8 items added to 16 rows gives 24.
                        if (page == 1) {
                            livingList.clear()
                        }
                        // Throws if the response carries no list.
                        livingList.addAll(data?.data?.list!!)
                        // The empty view is set only when no rows exist at all, not when a later
                        // page comes back empty.
                        if (livingList.size == 0) {
                            emptyView()
                        }
                        livingAdapter?.notifyDataSetChanged()
                    }

                    override fun onFailed(msg: String?) {
                        super.onFailed(msg)
                        if (requireView().srl_refresh == null) {
                            return
                        }
                        requireView().srl_refresh.finishRefresh()
                        requireView().srl_refresh.finishLoadMore()
                        // Undoes the increment from onLoadMore. For example, a failed page 2
                        // returns page to 1, so the next load-more asks for page 2 again.
                        if (page > 1) {
                            page--
                        }
                    }
                })
    }

    // Fetches details for the stream and passes them, possibly null, to TCAudienceActivity.
    private fun getLive(streamName: String?) {
        retrofitApi.liveInfo(SPUtils.getToken(context), streamName)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<LiveInfo>(context) {
                    override fun onSuccess(data: LiveInfo?) {
                        TCAudienceActivity.start(context, data?.data)
                    }
                })
    }

    // Sends type "1" to book or "2" to cancel, then updates the row locally without reloading the
    // list.
    private fun appointment(groupId: String?,  position: Int, type: String) {
        retrofitApi.appointment(SPUtils.getToken(context), groupId, type)
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<BaseData>(context) {
                    override fun onSuccess(data: BaseData?) {
                        if (stringIsEquals(type, "1")) {
                            livingList[position].appointment = "1"
                            // The count is kept as text. For example, "5" becomes "6" on booking;
                            // a non-numeric value throws in toInt.
                            livingList[position].appointment_num = (livingList[position].appointment_num.toInt() + 1).toString()
                        } else {
                            livingList[position].appointment = "2"
                            livingList[position].appointment_num = (livingList[position].appointment_num.toInt() - 1).toString()
                        }
                        // Only the changed row is rebound, which refreshes its icon and count.
                        livingAdapter?.notifyItemChanged(position)
                    }
                })
    }

    companion object {
        /**
         * Stores the department id under the same key that initView reads.
         */
        fun newInstance(departmentId: String): LivingFragment {
            val livingFragment = LivingFragment()
            val bundle = Bundle()
            bundle.putString("department_id", departmentId)
            livingFragment.arguments = bundle
            return livingFragment
        }
    }
}
