/*
 * Shows either the accounts the signed-in user follows or the user's fans, picked by the "status"
 * extra, in one paged list with pull-to-refresh and load-more. initView reads status, builds the
 * matching adapter over listFollow or listFans and fetches page 1. events wires refresh and row
 * clicks. The fetch callbacks clear or append to the shared list and redraw. The row button sends
 * a follow request whose success callback updates the row in place, and the avatar opens a doctor
 * or factory detail screen.
 */
package com.white.med.ui.activity.mine_follow_fans

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityFollowFansBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.doctor_details.DoctorDetailsActivity
import com.white.med.ui.activity.factory_details.FactoryDetailsActivity
import com.white.med.ui.activity.mine_follow_fans.bean.FansBean
import com.white.med.ui.activity.mine_follow_fans.bean.FollowFBean
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.onClick
import kotlinx.android.synthetic.main.base_title_layout.*
import kotlinx.android.synthetic.main.activity_follow_fans.*
import org.jetbrains.anko.startActivity

class FollowFansActivity : BaseActivity<ActivityFollowFansBinding>() {

    /**
     * Passes status as the "status" extra; 0 opens the follow list, any other value opens the fans
     * list.
     */
    companion object {
        fun start(context: Context?, status: Int) {
            context?.startActivity<FollowFansActivity>("status" to status)
        }
    }

    /**
     * 0 selects the follow list; every other value selects the fans list, in every branch below.
     */
    var status = 0
    /**
     * Star-projected because it holds one of two adapters with different item types.
     */
    var adapter: BaseQuickAdapter<*, *>? = null
    /**
     * Backing list of the follow adapter; it is kept and mutated in place so notifyDataSetChanged
     * redraws it.
     */
    var listFollow = mutableListOf<FollowFBean.Data.Concern>()
    var listFans = mutableListOf<FansBean.Data>()

    /**
     * 1-based page number sent with each list request.
     */
    var page = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_follow_fans
    }
    override fun getScreenMode(): Int {
        return 0
    }
    override fun initView() {
        // Load-more asks for the next page; pull-to-refresh starts again at page 1.
        srl_refresh.setEnableLoadMore(true)
        // A missing extra defaults to 0, so the follow list is shown.
        status = intent.getIntExtra("status",0)
        // Title reads "follow" for status 0, otherwise "fans".
        tv_title.text = if(status==0) "关注" else "粉丝"
        // The adapter must exist before the first request, since onSuccess only notifies it.
        initAdapter()
        if (status == 0) {
            usersConcern()
        } else {
            usersfans()
        }
    }

    override fun events() {
        iv_back.onClick { finish() }
        srl_refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                if (status == 0) {
                    usersConcern()
                } else {
                    usersfans()
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advanced before the request; the onFailed handlers roll it back.
                page++
                if (status == 0) {
                    usersConcern()
                } else {
                    usersfans()
                }
            }
        })
        // Attaches only if adapter is already non-null, so initAdapter must have run first.
        // position indexes listFollow or listFans by status, matching the list the adapter was
        // built on.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            when {
                view.id == R.id.tv_btn -> {
                    if (status == 0) {
                        if (listFollow[position].group_id==0){//个人

                            // Sends the row's is_collect as styleId and user_type + 1 as
                            // usersType, e.g. user_type 0 gives "1".
                            usersCollect(listFollow[position].doctor_id.toString(),
                                styleId = listFollow[position].is_collect.toString(),position = position,usersType = (listFollow[position].user_type+1).toString())
                        }else{//工厂
                            // Factories in the follow list always pass styleId "2".
                            groupCollect(listFollow[position].group_id.toString(),position = position,styleId = "2")
                        }
                    } else {
                        if (listFans[position].group_id==0){//个人
                            // Fans use the overload without usersType.
                            usersCollect(listFans[position].user_id.toString(),position = position,styleId = listFans[position].is_collect.toString())
                        }else{//工厂
                            groupCollect(listFans[position].group_id.toString(),position = position,styleId = listFans[position].is_collect.toString())
                        }
                    }

                }
                view.id == R.id.iv_head -> {
                    if (status == 0) {
                        if (listFollow[position].group_id==0){
                            // Follow rows pass an empty third argument; fan rows pass the fan's
                            // user_type instead.
                            DoctorDetailsActivity.start(this,listFollow[position].doctor_id.toString(),"")
                        }else{
                            FactoryDetailsActivity.start(this,listFollow[position].group_id.toString())
                        }
                    } else {
                        if (listFans[position].group_id==0){
                            DoctorDetailsActivity.start(this,listFans[position].user_id.toString(),listFans[position].user_type)
                        }else{
                            FactoryDetailsActivity.start(this,listFans[position].group_id.toString())
                        }
                    }
                }

            }
        }

    }

    private fun initAdapter() {
        adapter = if (status == 0) {
            object : BaseQuickAdapter<FollowFBean.Data.Concern, BaseViewHolder>(
                R.layout.item_new_follow,
                listFollow
            ) {
                override fun convert(helper: BaseViewHolder?, item: FollowFBean.Data.Concern?) {
                    if (helper==null) return
                    // is_collect 0 labels the button "following", any other value "mutual follow".
                    val btnText = if (item?.is_collect == 0) "已关注" else "互相关注"
                    // Individuals (group_id 0) use avatar_url, username when user_type is 0 or
                    // else nickname, and sub-department plus professional name. Factories use
                    // img_url, name and department plus sub-department.
                    val (headUrl,name,description) = if (item?.group_id==0){
                        Triple(item?.users?.avatar_url,if (item?.user_type==0) item?.users?.username else item?.users?.nickname,"${item?.extend_concern?.sub_department_name}${item?.extend_concern?.professional_name}")
                    }else{
                        Triple(item?.users?.img_url,item?.users?.name!!,"${item?.users?.department_name}${item?.users?.sub_department_name}")
                    }

                    GlideUtil.getInstance().setHeadPic(
                        mContext,
                        headUrl,
                        helper.getView<ImageView>(R.id.iv_head),
                        null
                    )
                    // Follow rows always get the grey button style. Registering tv_btn and iv_head
                    // as child clicks is what routes taps to the listener in events.
                    helper.setText(R.id.tv_name,name).setText(R.id.tv1,description).setGone(R.id.ll_other,false)
                        .setText(R.id.tv_btn, btnText)
                        .setTextColor(
                            R.id.tv_btn,
                            ContextCompat.getColor(mContext, R.color.g_9)
                        ).setBackgroundRes(R.id.tv_btn, R.drawable.bg_grey_9_stroke_corner5)
                        .addOnClickListener(R.id.tv_btn)
                        .addOnClickListener(R.id.iv_head)
                }
            }
        } else {
            object : BaseQuickAdapter<FansBean.Data, BaseViewHolder>(
                R.layout.item_new_follow,
                listFans
            ) {
                override fun convert(helper: BaseViewHolder?, item: FansBean.Data?) {
                    if (helper==null) return
                    // is_collect 0 shows a blue "follow back" button; otherwise a grey "mutual
                    // follow" one.
                    val btnText = if (item?.is_collect == 0) "回关" else "互相关注"
                    val btnTextColor =
                        if (item?.is_collect == 0) ContextCompat.getColor(
                            mContext,
                            R.color.blue_4b9cfa
                        ) else ContextCompat.getColor(
                            mContext,
                            R.color.g_9
                        )
                    val btnBg =
                        if (item?.is_collect == 0) R.drawable.bg_white_stroke_blue_corner5 else R.drawable.bg_grey_9_stroke_corner5
                    GlideUtil.getInstance().setHeadPic(
                        mContext,
                        item?.users_fans?.avatar_url,
                        helper.getView<ImageView>(R.id.iv_head),
                        null
                    )
                    // Title is the fan's nickname and the subtitle joins sub-department and
                    // professional name.
                    helper.setText(R.id.tv_name, item?.users_fans?.nickname)
                        .setText(R.id.tv1, "${item?.extend_info?.sub_department_name}${item?.extend_info?.professional_name}")
                        .setGone(R.id.ll_other, false).setText(R.id.tv_btn, btnText)
                        .setTextColor(
                            R.id.tv_btn,
                            btnTextColor
                        ).setBackgroundRes(R.id.tv_btn, btnBg).addOnClickListener(R.id.tv_btn)
                        .addOnClickListener(R.id.iv_head)
                }
            }
        }
        // The same adapter is kept for the activity's life; later loads only change its list.
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = adapter
    }

    /**
     * Builds a full-size placeholder with an image and "no related content yet". The adapter shows
     * it while its list is empty.
     */
    private fun emptyView() {
        val view = layoutInflater.inflate(R.layout.empty_layout, null)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val tv = view.findViewById<TextView>(R.id.tv)
        val iv = view.findViewById<ImageView>(R.id.iv)
        iv.setImageResource(R.drawable.img_empty)
        tv.text="暂无相关内容"
        adapter?.emptyView = view
    }

    private fun usersConcern() {
        // Requests the current page of followed accounts with the stored token and user id.
        retrofitApi.usersConcern(SPUtils.getToken(this),
            SPUtils.getUser(this).id,page
        ).compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<FollowFBean>(this) {
                override fun onSuccess(data: FollowFBean?) {
                    // Both indicators are stopped because either a refresh or a load-more may have
                    // started this request.
                    srl_refresh.finishRefresh()
                    srl_refresh.finishLoadMore()
                    // Page 1 replaces the list; later pages append to it.
                    if (page==1){
                        listFollow.clear()
                    }
                    listFollow.addAll(data?.data?.concern!!)
                    // The placeholder is only installed when the merged list has no rows.
                    if (listFollow.size == 0) emptyView()
                    adapter?.notifyDataSetChanged()
                }

                override fun onFailed(message: String?) {
                    super.onFailed(message)
                    srl_refresh.finishRefresh()
                    srl_refresh.finishLoadMore()
                    // Restores the page so the next load-more retries the same page; page 1 is
                    // never decremented.
                    if (page>1) page--
                }
            })
    }

    private fun usersfans() {
        // Same paging flow as usersConcern, applied to listFans.
        retrofitApi.usersfans(
            SPUtils.getToken(this),
            SPUtils.getUser(this).id, page
        ).compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<FansBean>(this) {
                override fun onSuccess(data: FansBean?) {
                    srl_refresh.finishRefresh()
                    srl_refresh.finishLoadMore()
                    if (page==1){
                        listFans.clear()
                    }
                    listFans.addAll(data?.data!!)
                    if (listFans.size == 0) emptyView()
                    adapter?.notifyDataSetChanged()
                }

                override fun onFailed(message: String?) {
                    super.onFailed(message)
                    srl_refresh.finishRefresh()
                    srl_refresh.finishLoadMore()
                    if (page>1) page--
                }
            })
    }

    /**
     * Follow request carrying usersType. The server call gets no styleId, which is only handed to
     * onCollected.
     */
    private fun usersCollect(targetId: String, position: Int,styleId: String,usersType: String) {
        retrofitApi.usersCollect(
            SPUtils.getToken(this),
            targetId,usersType
        ).compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(this) {
                override fun onSuccess(data: BaseData?) {
                    onCollected(position,styleId)
                }
            })
    }

    /**
     * Same as the overload above but without usersType; used for fan rows.
     */
    private fun usersCollect(targetId: String, position: Int,styleId: String) {
        retrofitApi.usersCollect(
            SPUtils.getToken(this),
            targetId
        ).compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(this) {
                override fun onSuccess(data: BaseData?) {
                    onCollected(position,styleId)
                }
            })
    }
    // 工厂关注、取消关注
    private fun groupCollect(targetId: String, position: Int,styleId: String) {
        // Unlike usersCollect, styleId is sent to the server as well as to onCollected.
        retrofitApi.departmentCollect(
            SPUtils.getToken(this),
            targetId,styleId
        ).compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(this) {
                override fun onSuccess(data: BaseData?) {
                    onCollected(position,styleId)
                }
            })
    }
    /**
     * Runs only after a successful follow request, with the tapped position.
     */
    private fun onCollected(position: Int,styleId: String){
        if (status==0) {
            // In the follow list any successful tap removes the row.
            adapter?.remove(position)
        } else {
            // styleId "1" sets is_collect to 0 and anything else sets it to 1. For example, a fan
            // with is_collect 0 sends "0", becomes 1 and redraws as "mutual follow".
            listFans[position].is_collect = if (!stringIsEquals(styleId, "1"))  1 else 0
            adapter?.notifyItemChanged(position)
        }
    }
}
