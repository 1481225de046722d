/*
 * Shows one topic's header and a paged list of its articles, with buttons to follow the topic and
 * to like single articles. initView reads the topic id from the intent, builds the adapter, then
 * calls specialInfo, which fills the header through setUI and merges each page of articles into
 * list. Follow and like requests change local state only in their onSuccess callbacks. Fields
 * list, page and status are shared between the request callbacks and the click handlers.
 */
package com.white.med.ui.activity.special

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivitySpecialDetailBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.article_case_details.ArticleCaseDetailsActivity
import com.white.med.ui.activity.special.adapter.SpecialDetailAdapter
import com.white.med.ui.activity.special.bean.SpecialDetailBean
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.onClick
import com.white.med.widget.SpacesItemDecoration

import org.jetbrains.anko.startActivity

/**
 * 专题详情
 */
class SpecialDetailActivity : BaseActivity<ActivitySpecialDetailBinding>() {
    /**
     * Passed to the adapter in initAdapter; click positions from the adapter index straight into
     * it, so it must hold exactly the rows on screen.
     */
    var list = mutableListOf<SpecialDetailBean.Data.Info.Article>()
    /**
     * Topic id from the "id" extra, sent with every info and follow request.
     */
    private var id = ""
    /**
     * Page to request next; 1 means the response replaces the list instead of adding to it.
     */
    var page = 1
    /**
     * Assigned in initAdapter, and events() reads it, so initAdapter must have run before
     * events().
     */
    lateinit var adapter: SpecialDetailAdapter
    /**
     * Follow state from the server or from the last successful toggle; "1" shows as followed, any
     * other value as not followed.
     */
    var status = ""
    companion object {
        /**
         * Puts the id under the same "id" key that initView reads with a non-null assertion, so
         * starting this screen without it throws.
         */
        fun start(context: Context, id: String) {
            context.startActivity<SpecialDetailActivity>(
                "id" to id
            )
        }
    }
    override fun getLayoutId(): Int = R.layout.activity_special_detail
    override fun getScreenMode(): Int = 0

    override fun initView() {
        id = intent.getStringExtra("id")!!
        binding.titleLayout.ivBack.setImageResource(R.drawable.iv_back_white)
        binding.titleLayout.baseTitleLayout.setBackgroundResource(R.drawable.bg_img_top)
        binding.titleLayout.tvTitle.setTextColor(ContextCompat.getColor(this@SpecialDetailActivity,R.color.white))
        binding.titleLayout.tvTitle.text = "发现专题"
        // The adapter must exist before specialInfo, whose callback notifies it.
        initAdapter()
        specialInfo()
    }

    override fun events() {
        binding.titleLayout.ivBack.onClick {
            finish()
        }
        binding.btnFollow.onClick {
            // Sends the opposite state: status "1" sends "2", anything else sends "1".
            specialFollow(if (stringIsEquals(status, "1")) "2" else "1")
        }
        binding.baseRefresh.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request; onFailed lowers it again so a failed load can be
                // retried.
                page++
                specialInfo()
                // Ends the footer animation at once, without waiting for the response.
                refreshLayout.finishLoadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                specialInfo()
                refreshLayout.finishRefresh()
            }
        })
        adapter.setOnItemClickListener { adapter, view, position ->
            ArticleCaseDetailsActivity.start(this@SpecialDetailActivity,0,list[position].id)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.tv_like->{
                    // Passes the like state at click time; listLike flips from this value.
                    articleLike(list[position].is_like,list[position].id,position)
                }
            }
        }
    }
    private fun initAdapter() {
        adapter = SpecialDetailAdapter(list)
        binding.baseRefresh.recyclerView.layoutManager = LinearLayoutManager(this)
        // 10dp spacing converted to pixels for this screen's density.
        binding.baseRefresh.recyclerView.addItemDecoration(SpacesItemDecoration(UsedUtil.dip2px(this, 10f), 1))
        binding.baseRefresh.recyclerView.adapter = adapter
    }

    /**
     * Stretches the list card to full size and sets an empty-state layout with an image and a "no
     * content" message.
     */
    fun emptyView(){
        binding.baseRefresh.cardView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        val emptyView = layoutInflater.inflate(R.layout.empty_layout, null)
        emptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        val type = emptyView.findViewById<TextView>(R.id.tv)
        val img = emptyView.findViewById<ImageView>(R.id.iv)
        img.setImageResource(R.drawable.img_empty)
        type.text = "暂无相关内容"
        adapter.setEmptyView(emptyView)
    }

    private fun specialInfo() {
        retrofitApi.specialInfo(SPUtils.getToken(this@SpecialDetailActivity), id, SPUtils.getUser(this@SpecialDetailActivity).id, page)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<SpecialDetailBean>(this@SpecialDetailActivity) {
                // Throws if the response has no info. The header is rewritten on every page, not
                // only on the first.
                override fun onSuccess(data: SpecialDetailBean?) {
                    setUI(data?.data?.info!!)
                    if (page == 1)
                        list.clear()
                    list.addAll(data!!.data!!.info!!.article)
                    // Runs when the merged list is empty, including on page 1 with no articles.
                    if (list.size == 0){
                        emptyView()
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onFailed(message: String?) {
                    super.onFailed(message)
                    // Undoes the early increment from onLoadMore; page 1 stays at 1.
                    if (page > 1)
                        page--
                }
            })
    }

    fun setUI(data: SpecialDetailBean.Data.Info) {
        GlideUtil.getInstance().setPic(this@SpecialDetailActivity, data.img_url, binding.ivHead, null)
        binding.tvName.text = data.name
        binding.tvContent.text = data.content
        binding.followNum.text = "${data.fans}人关注"
        binding.contentNum.text = "${data.num}条内容"
        // Uses the same "1" rule as specialFollow, so the button label matches status.
        binding.btnFollow.text = if (stringIsEquals(data.status, "1")) "已关注" else "点击关注"
        status = data.status
    }

    private fun specialFollow(type: String) {
        retrofitApi.specialFollow(SPUtils.getToken(this@SpecialDetailActivity), id, SPUtils.getUser(this@SpecialDetailActivity).id, type)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(this@SpecialDetailActivity) {
                override fun onSuccess(data: BaseData?) {
                    // Changes state only on success; the fans count shown in the header is not
                    // updated here.
                    status = type
                    binding.btnFollow.text = if (stringIsEquals(status, "1")) "已关注" else "点击关注"
                }
            })
    }
    private fun articleLike(isLike: String, id: String, position: Int) {
        // The request carries no like or unlike flag; the local count changes only after the
        // server reports success.
        retrofitApi.articleLike(SPUtils.getToken(this@SpecialDetailActivity), id)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(this@SpecialDetailActivity) {
                override fun onSuccess(data: BaseData?) {
                    listLike(isLike, position)
                }
            })
    }

    fun listLike(isLike: String, position: Int) {
        // Example: is_like "0" and likes "5" become is_like "1" and likes "6", while "1" and "6"
        // go back to "0" and "5". toInt throws if likes is not numeric.
        list[position].is_like = if (stringIsEquals(isLike, "0")) "1" else "0"
        list[position].likes = if (stringIsEquals(list[position].is_like, "0")) "${list[position].likes.toInt() - 1}" else "${list[position].likes.toInt() + 1}"
        adapter.notifyItemChanged(position)
    }
}
