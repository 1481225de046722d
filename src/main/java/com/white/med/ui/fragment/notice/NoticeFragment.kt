/*
 * Shows three notification counters and a paged list of system messages. The `list` and `page`
 * fields are the shared state: `messageIndex` fetches the page held in `page`, then clears or
 * extends `list`, which is the adapter's own backing list. `onResume` and pull-to-refresh reset
 * `page` to 1 before fetching, and load-more raises it first. A failed load rolls `page` back, and
 * every response ends the refresh and load-more animations.
 */
package com.white.med.ui.fragment.notice

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.white.med.R
import com.white.med.base.BaseFragment
import com.white.med.databinding.FragmentNoticeBinding
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.notice.NoticeActivity
import com.white.med.ui.activity.web.WebViewActivity
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.onClick
import kotlinx.android.synthetic.main.fragment_notice.*

/**
 * 消息通知
 */
class NoticeFragment : BaseFragment<FragmentNoticeBinding>() {

    companion object {
        fun newInstance(): NoticeFragment {
            return NoticeFragment()
        }
    }


    var adapter: BaseQuickAdapter<NoticeBean.Data.DataBean, BaseViewHolder>? = null
    // The adapter is built on this same instance, so it must be changed in place with clear and
    // addAll; assigning a new list would leave the adapter showing the old one.
    var list = mutableListOf<NoticeBean.Data.DataBean>()
    // One-based page number that `messageIndex` sends. It must be set before each call.
    var page = 1


    override fun getLayoutId(): Int {
        return R.layout.fragment_notice
    }

    override fun initView() {
        initAdapter()
    }

    private fun initAdapter() {
        adapter = object :
            BaseQuickAdapter<NoticeBean.Data.DataBean, BaseViewHolder>(R.layout.item_notice, list) {
            override fun convert(helper: BaseViewHolder?, item: NoticeBean.Data.DataBean?) {
                helper?.apply {
                    setText(R.id.tv_title, item?.title)
                        .setText(R.id.tv_time,UsedUtil.getStrTime(item?.created_at,"yyyy-MM-dd"))
                        .setText(R.id.tv_content,item?.content)
                }
            }

        }
        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.adapter = adapter
    }


    private fun emptyView() {
        //设置界面效果
        val emptyView: View = layoutInflater.inflate(R.layout.empty_layout, null)
        // The empty view fills the list area.
        emptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val title: TextView = emptyView.findViewById(R.id.tv)
        val imageView = emptyView.findViewById<ImageView>(R.id.iv)
        imageView.setImageResource(R.drawable.img_empty)
        title.text = "暂无相关内容"
        // The adapter shows this view only while it has no items.
        adapter?.setEmptyView(emptyView)
    }


    // Counts and the message list are fetched again every time the fragment resumes, the list
    // from page 1.
    override fun onResume() {
        super.onResume()

        countLike()
        // Resetting to 1 here makes `messageIndex` replace the list rather than append a duplicate
        // page.
        page = 1
        messageIndex()
    }


    override fun event() {
        // Each counter opens `NoticeActivity` with its own index: `tv_zan` passes 0, `tv_comment`
        // 1 and `tv_follow` 2.
        tv_zan.onClick {
            NoticeActivity.start(context, 0)
        }

        tv_comment.onClick {
            NoticeActivity.start(context, 1)
        }

        tv_follow.onClick {
            NoticeActivity.start(context, 2)
        }
        srl_refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page=1
                messageIndex()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request; `onFailed` lowers it again if the request
                // fails.
                page+=1
                messageIndex()
            }


        })

         // `i` indexes `list` directly, which works because `list` is the adapter's data in the
         // same order.
         adapter?.setOnItemClickListener { adapter, view, i ->

             WebViewActivity.start(context,"消息通知",list[i].web_url,3)


         }

    }

    //统计
    private fun countLike() {
        retrofitApi.countLike(SPUtils.getToken(context), SPUtils.getUser(context).id)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<NoticeCountBean>(context) {
                override fun onSuccess(data: NoticeCountBean?) {
                    // The response can arrive after the fragment's views are gone. Only `zan_num`
                    // is checked before the other views are touched.
                    if (zan_num == null) return
                    zan_num.text = data?.data?.countLike.toString()
                    // A count of exactly 0 hides its badge.
                    zan_num.visibility =
                        if (data?.data?.countLike == 0) View.GONE else View.VISIBLE
                    comment_num.text = data?.data?.countComment.toString()
                    comment_num.visibility =
                        if (data?.data?.countComment == 0) View.GONE else View.VISIBLE
                    follow_num.text = data?.data?.countDoctor.toString()
                    follow_num.visibility =
                        if (data?.data?.countDoctor == 0) View.GONE else View.VISIBLE
                }

            })
    }


    //系统消息列表
    private fun messageIndex() {
        retrofitApi.messageIndex(SPUtils.getToken(context), page)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<NoticeBean>(context) {
                override fun onSuccess(data: NoticeBean?) {
                    if (srl_refresh == null) return
                    // Both are finished whichever gesture started the request, so neither
                    // animation is left running.
                    srl_refresh.finishRefresh()
                    srl_refresh.finishLoadMore()
                    // Page 1 replaces the content. For example, after a refresh with 25 items
                    // shown and 10 returned, the list holds 10; on page 2 the 10 would be appended
                    // to make 35.
                    if (page == 1) {
                        list.clear()
                    }
                    list.addAll(data?.data?.list!!)
                    // The empty view is set only when nothing has been loaded at all, never when a
                    // later page comes back empty.
                    if (list.size==0){
                        emptyView()
                    }
                    adapter?.notifyDataSetChanged()

                }

                override fun onFailed(s: String?) {
                    super.onFailed(s)
                    srl_refresh?.finishRefresh()
                    srl_refresh?.finishLoadMore()
                    // Rolling back means the next load-more asks for the same page again. For
                    // example, a failed load of page 3 leaves `page` at 2. Page 1 is never
                    // lowered.
                    if (page>1){
                        page-=1
                    }
                }

            })

    }


}
