/*
 * Shows one of two paged lists in a single RecyclerView, chosen by the "status" intent extra:
 * status 0 lists course videos from PBean, and any other value lists front articles from MBean
 * with follow buttons. initView picks the adapter, sets the title and sends the first request. The
 * refresh layout's listener then uses the shared page counter and status to call articleCourse or
 * articleFront again. Each success handler clears its backing list on page 1, appends the returned
 * rows and notifies the adapter, while a failure rolls the page back. Follow taps go through
 * usersCollect or groupCollect, and their success reloads the front list from page 1.
 */
package com.white.med.ui.activity.popularity

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityPopularityBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.doctor_details.DoctorDetailsActivity
import com.white.med.ui.activity.factory_details.FactoryDetailsActivity
import com.white.med.ui.activity.popularity.bean.MBean
import com.white.med.ui.activity.popularity.bean.PBean
import com.white.med.ui.activity.video_details.VideoDetailsActivity
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.onClick
import com.white.med.util.t
import com.white.med.widget.SpacesItemDecoration

import org.jetbrains.anko.startActivity

class PopularityActivity : BaseActivity<ActivityPopularityBinding>() {

    companion object {
        /**
         * Puts status into the intent under the key "status", which initView reads back with
         * getIntExtra and a default of 0.
         */
        fun start(context: Context?, status:Int?) {
            context?.startActivity<PopularityActivity>("status" to status)
        }
    }

    /**
     * Each instance builds only one of these two adapters, depending on status; the other stays
     * null, so the ?. calls made on it do nothing.
     */
    var mAdapter: BaseQuickAdapter<MBean.Data.DataBean, BaseViewHolder>? =null
    var pAdapter: BaseQuickAdapter<PBean.Data.DataBean, BaseViewHolder>? =null
    var status = 0
    /**
     * The 1-based page sent to both list APIs: load-more raises it before the request, refresh
     * resets it to 1, and a failure lowers it again if it is above 1.
     */
    var page = 1
    override fun getLayoutId(): Int {
        return R.layout.activity_popularity
    }

    override fun getScreenMode(): Int {
        return 0
    }

    /**
     * The adapters are built over these same list objects, so the code changes them in place and
     * then notifies; assigning a new list would leave the adapter showing the old one.
     */
    var pList = mutableListOf<PBean.Data.DataBean>()
    var mList = mutableListOf<MBean.Data.DataBean>()
    override fun initView() {
        // Status 0, or a missing extra, selects the course list; every other value selects the
        // front list, and the same check is repeated in the refresh listener.
        status = intent.getIntExtra("status",0)
        if(status==0){
            findViewById<TextView>(R.id.tv_title).t("人气课程")
            initPAdapter()
            articleCourse()
        }else{
            findViewById<TextView>(R.id.tv_title).t("医药前线")
            initMAdapter()
            articleFront()
        }
    }

    override fun events() {
        findViewById<ImageView>(R.id.iv_back).onClick { finish() }
        findViewById<SmartRefreshLayout>(R.id.srl_refresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request so the call asks for the next page; if it fails,
                // onFailed lowers it back. For example, a failed load of page 3 returns page to 2,
                // so the next load-more asks for page 3 again.
                page++
                if(status==0){
                    articleCourse()
                }else{
                    articleFront()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
               // Resetting to 1 makes the success handler clear the list before it adds the fresh
               // rows.
               page=1
                if(status==0){
                    articleCourse()
                }else{
                    articleFront()
                }
            }
        })
    }

    private fun initPAdapter() {
        pAdapter = object :
            BaseQuickAdapter<PBean.Data.DataBean, BaseViewHolder>(R.layout.item_video, pList) {
            // Binds title, hit count and video length from extend_info as text, and loads the
            // cover URL through GlideUtil into iv_cover.
            override fun convert(helper: BaseViewHolder?, item: PBean.Data.DataBean?) {
                helper?.setText(R.id.tv_name,item?.title)
                    ?.setText(R.id.look_num,item?.hits)
                    ?.setText(R.id.tv_duration,item?.extend_info?.video_time)
                GlideUtil.getInstance().setPic(mContext, item?.img_url, helper?.getView(R.id.iv_cover), null)
            }
        }
        // The click position indexes pList directly, which matches the adapter rows because the
        // adapter is built over pList.
        pAdapter?.setOnItemClickListener { adapter, view, position ->

            VideoDetailsActivity.start(this@PopularityActivity, pList?.get(position)?.title!!, pList?.get(position)?.id.toString())

        }
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager= LinearLayoutManager(this@PopularityActivity)
            // Spacing is given as 10dp and converted to pixels for the current screen density.
            addItemDecoration(SpacesItemDecoration(UsedUtil.dip2px(this@PopularityActivity, 10F), 1))
            adapter=pAdapter

            pAdapter?.notifyDataSetChanged()
        }
    }

    private fun initMAdapter() {
        mAdapter = object :
            BaseQuickAdapter<MBean.Data.DataBean, BaseViewHolder>(R.layout.item_medicine_front, mList) {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder?, item: MBean.Data.DataBean?) {
                // A null holder means there are no views to bind, so the row is skipped.
                if (helper == null) return
                var name: String?
                var headUrl: String?
                var bgColor = R.drawable.bg_white_stroke_blue_corner5
                var is_collect: String?
                var text = "关注"
                var textColor: Int
//            人
                if (item?.group_id == 0) {
                    //医生不是厂家
                    is_collect = item?.is_doctorConcern
                    // A flag of "0" gives blue text; any value that stringIsEquals does not match
                    // to "0" gives grey text.
                    textColor =  if (stringIsEquals(item?.is_doctorConcern, "0")) {
                        ContextCompat.getColor(mContext, R.color.blue_4b9cfa)
                    } else {
                        ContextCompat.getColor(mContext, R.color.g_6)
                    }
                    name = item?.publisher?.name
                    headUrl = item?.publisher?.avatar_url
                    // The background follows the same flag: a blue stroke when the flag is "0",
                    // the f2 fill otherwise.
                    bgColor = if (stringIsEquals(item?.is_doctorConcern, "0")) {
                        R.drawable.bg_white_stroke_blue_corner5
                    } else {
                        R.drawable.bg_white_f2_corner5
                    }

                } else {
                    is_collect = item?.is_groupConcern
                    textColor =  if (stringIsEquals(item?.is_groupConcern, "0")) {
                        ContextCompat.getColor(mContext, R.color.blue_4b9cfa)
                    } else {
                        ContextCompat.getColor(mContext, R.color.g_6)
                    }
//            是厂家
                    name = item?.groups?.name!!
                    headUrl = item?.groups?.img_url
                    bgColor = if (stringIsEquals(item?.is_groupConcern, "0")) {
                        R.drawable.bg_white_stroke_blue_corner5
                    } else {
                        R.drawable.bg_white_f2_corner5
                    }
                }
                // The button label follows the same flag picked in the branch above, so its text,
                // colour and background always agree.
                if (stringIsEquals(is_collect, "0")) {
                    text = "关注"
                } else {
                    text = "已关注"
                }

                // Registering iv_look and iv_head as child click targets sends taps on them to the
                // child click listener below instead of the item click listener.
                helper?.addOnClickListener(R.id.iv_look)?.addOnClickListener(R.id.iv_head)?.setText(R.id.tv_duration,item?.extend_info?.video_time)
                    ?.setText(R.id.tv_company, name)
                    ?.setText(R.id.look_num, item?.hits)
                    ?.setText(R.id.tv_title, item?.title)
                    ?.setText(R.id.iv_look, text)
                    ?.setTextColor(R.id.iv_look, textColor)
                    ?.setBackgroundRes(R.id.iv_look, bgColor)

                GlideUtil.getInstance().setPic(mContext, headUrl, helper?.getView(R.id.iv_head), null)

                GlideUtil.getInstance().setPic(mContext, item?.img_url, helper?.getView(R.id.iv_cover), null)

            }
        }

        mAdapter?.setOnItemClickListener { adapter, view, position ->
            VideoDetailsActivity.start(this@PopularityActivity, mList?.get(position)?.title!!, mList?.get(position)?.id.toString())
        }

        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_look -> {
                    if (mList[position].group_id == 0) {
                        // The type sent is user_type plus one, as a string; for example, user_type
                        // 1 is sent as "2".
                        usersCollect(
                            mList[position].user_id.toString(), position, mList[position].is_doctorConcern, (mList[position].user_type + 1).toString()
                        )
                    } else {
                        groupCollect(mList[position].group_id.toString(), position, mList[position].is_groupConcern)
                    }
                }
                R.id.iv_head -> {
                    if (mList?.get(position)?.group_id == 0) {

                        // The details screen gets user_type as it is, without the plus one used in
                        // the follow request.
                        DoctorDetailsActivity.start(this@PopularityActivity, mList?.get(position)?.user_id.toString(), mList?.get(position)?.user_type.toString())
                    } else {
                       FactoryDetailsActivity.start(this@PopularityActivity, mList?.get(position)?.group_id.toString())
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager= LinearLayoutManager(this@PopularityActivity)
            addItemDecoration(SpacesItemDecoration(UsedUtil.dip2px(this@PopularityActivity, 10F), 1))
            adapter=mAdapter

            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun articleCourse() {
        retrofitApi.articleCourse(SPUtils.getToken(this), page)
            .compose(RxUtil.compose())
            .subscribe(object :
                BaseSubscribe<PBean>(this@PopularityActivity) {
                override fun onSuccess(data: PBean?) {
                    // One handler serves both refresh and load-more, so both are finished; this
                    // stops whichever indicator is active.
                    findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMore()
                    if(page==1){
                        pList.clear()
                    }

                    // The new page's rows are added after any rows already present, so load-more
                    // grows the list and page 1 replaces it.
                    pList.addAll(data?.data?.list!!)

                    pAdapter?.notifyDataSetChanged()
                }

                override fun onFailed(msg: String?) {
                    super.onFailed(msg)
                    findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMore()
                    // Page 1 is never lowered, so a failed refresh leaves page at 1.
                    if(page>1){
                        page--
                    }
                }
            })
    }

    private fun articleFront() {
        // Same flow as articleCourse, but it fills mList from MBean and notifies mAdapter.
        retrofitApi.articleFront(SPUtils.getToken(this), page)
            .compose(RxUtil.compose())
            .subscribe(object :
                BaseSubscribe<MBean>(this@PopularityActivity) {
                override fun onSuccess(data: MBean?) {
                    findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMore()
                    if(page==1){
                        mList.clear()
                    }

                    mList.addAll(data?.data?.list!!)

                    mAdapter?.notifyDataSetChanged()
                }

                override fun onFailed(msg: String?) {
                    super.onFailed(msg)
                    findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMore()
                    if(page>1){
                        page--
                    }
                }
            })
    }

    private fun usersCollect(
        user_id: String,
        position: Int,
        is_doctorConcern: String?,
        userType : String?
    ) {

        // The token comes from SPUtils; on success the list is refetched through onCollected
        // instead of being changed locally.
        retrofitApi.usersCollect(SPUtils.getToken(this), user_id,userType)
            .compose(RxUtil.compose())
            .subscribe(object :
                BaseSubscribe<BaseData>(this@PopularityActivity) {
                override fun onSuccess(data: BaseData?) {

                    onCollected(position, is_doctorConcern)
                }
            })

    }

    private fun groupCollect(
        group_id: String,
        position: Int,
        is_collect: String?
    ) {
        // Unlike usersCollect, only the group id is sent with the token; success also goes through
        // onCollected.
        retrofitApi.groupCollect(SPUtils.getToken(this), group_id)
            .compose(RxUtil.compose())
            .subscribe(object :
                BaseSubscribe<BaseData>(this@PopularityActivity) {
                override fun onSuccess(data: BaseData?) {
                    onCollected(position, is_collect)
                }
            })
    }

    /**
     * Re-requests the front list from page 1 rather than editing the one row, so the follow
     * label comes from the server's new state.
     */
    fun onCollected(position: Int, is_collect: String?) {
        // With page set to 1, articleFront's success clears mList, so rows from earlier load-more
        // pages are dropped and only the first page is shown again.
        page = 1
        articleFront()
    }
}
