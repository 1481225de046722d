/*
 * Provides the request observers of the article and case details screen. Each one hands a
 * successful response to a lambda that writes back into the activity's fields and views. Details
 * fill the page and comment pages fill the list. Saves and deletes reload comments from page 1,
 * and follow, like and collect responses flip the stored state and counters. Failures go through
 * BaseSubscribe.onFailed, with the detail and comment observers also ending the refresh.
 */
package com.white.med.ui.activity.article_case_details

import android.app.Dialog
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.white.med.R
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.ui.activity.article_case_details.bean.ArticleCaseDetailsBean
import com.white.med.ui.activity.article_case_details.bean.CommentBean
import com.white.med.util.UsedUtil
import com.white.med.widget.dialog.ShareDialog

/** Observers of ArticleCaseDetailsActivity's calls; each updates the activity's state and views. */
open class ArticleObserver<T : BaseData>(val a: ArticleCaseDetailsActivity, private val success: (T) -> Unit) : BaseSubscribe<T>(a) {
    /**
     * Routes success to the lambda given at construction, so subclasses supply only the reaction.
     */
    override fun onSuccess(data: T) = success(data)
}

class ArticleDetailObserver(a: ArticleCaseDetailsActivity) : ArticleObserver<ArticleCaseDetailsBean>(a, {
    /**
     * The refresh is finished on both success and failure, so the indicator stops either way.
     */
    a.binding.srlRefresh.finishRefresh()
    a.initUI(it.data)
}) {
    override fun onFailed(e: String?) {
        super.onFailed(e)
        a.binding.srlRefresh.finishRefresh()
    }
}

// Page 1 replaces the list, later pages append; a failed load-more steps page back.
class CommentIndexObserver(a: ArticleCaseDetailsActivity) : ArticleObserver<CommentBean>(a, {
    a.binding.srlRefresh.finishRefresh()
    a.binding.srlRefresh.finishLoadMore()
    /**
     * Page 1 clears the old comments; any later page appends to them.
     */
    if (a.page == 1) a.list.clear()
    a.list.addAll(it.data.list)
    /**
     * The empty view is set only when the merged list has no items, for example when page 1
     * returns no comments.
     */
    if (a.list.isEmpty()) {
        val empty = a.layoutInflater.inflate(R.layout.empty_layout, null)
        empty.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        empty.findViewById<ImageView>(R.id.iv).setImageResource(R.drawable.img_empty)
        empty.findViewById<TextView>(R.id.tv).text = "暂无相关内容"
        a.adapter.setEmptyView(empty)
    }
    a.adapter.notifyDataSetChanged()
}) {
    override fun onFailed(e: String?) {
        super.onFailed(e)
        a.binding.srlRefresh.finishRefresh()
        a.binding.srlRefresh.finishLoadMore()
        // A failed load of page 3 steps page back to 2, so the next load-more asks for page 3
        // again.
        if (a.page > 1) a.page--
    }
}

class CommentSaveObserver(a: ArticleCaseDetailsActivity) : ArticleObserver<BaseData>(a, {
    /**
     * Clears the input and clears parentId and other_userid, then reloads the comments from page
     * 1.
     */
    val ed = a.findViewById<EditText>(R.id.ed_comment)
    ed.setText("")
    UsedUtil.InputMethodManager(a, ed, 1)
    a.parentId = ""
    a.other_userid = ""
    a.page = 1
    a.commentIndex()
})

class CommentDelObserver(a: ArticleCaseDetailsActivity) : ArticleObserver<BaseData>(a, {
    a.toast("删除成功")
    a.page = 1
    a.commentIndex()
})

class CommentReportObserver(a: ArticleCaseDetailsActivity) : ArticleObserver<BaseData>(a, { a.toast("举报成功") })

/** Follow toggles: isConcern is the state at click time, 0 = not followed. */
open class ConcernObserver(a: ArticleCaseDetailsActivity, isConcern: Int) : ArticleObserver<BaseData>(a, {
    // The new state comes from the click-time value: 0 gives 1, and any other value gives 0.
    a.isConcern = if (isConcern == 0) 1 else 0
    a.binding.tvFollow.text = if (a.isConcern == 0) "关注" else "已关注"
})

class UsersCollectObserver(a: ArticleCaseDetailsActivity, isConcern: Int) : ConcernObserver(a, isConcern)
class GroupCollectObserver(a: ArticleCaseDetailsActivity, isConcern: Int) : ConcernObserver(a, isConcern)
class DepartmentCollectObserver(a: ArticleCaseDetailsActivity, isConcern: Int) : ConcernObserver(a, isConcern)

class ArticleLikeObserver(a: ArticleCaseDetailsActivity, like: String) : ArticleObserver<BaseData>(a, {
    // From like "0" the state becomes "1" and likes rises, say from 12 to 13; from "1" it becomes
    // "0" and 12 drops to 11.
    a.isLike = if (like == "0") "1" else "0"
    a.likes += if (a.isLike == "0") -1 else 1
    a.binding.tvZan.text = a.likes.toString()
    a.binding.tvZan.setCompoundDrawablesWithIntrinsicBounds(if (a.isLike == "0") R.drawable.home_zan else R.drawable.img_zaned, 0, 0, 0)
})

class ArticleCollectObserver(a: ArticleCaseDetailsActivity, isCollect: String) : ArticleObserver<BaseData>(a, {
    // Same toggle as for likes, except that isCollect is stored as an Int while the click-time
    // value arrives as a String.
    a.isCollect = if (isCollect == "0") 1 else 0
    a.collects += if (a.isCollect == 0) -1 else 1
    a.findViewById<TextView>(R.id.tv_collect).also { tv ->
        tv.text = a.collects.toString()
        tv.setCompoundDrawablesWithIntrinsicBounds(if (a.isCollect == 0) R.drawable.iv_collect else R.drawable.img_collected, 0, 0, 0)
    }
})

// Counts the forward, then shares through the chosen channel.
class ArticleForwardingObserver(a: ArticleCaseDetailsActivity, dialog: Dialog, i: Int) : ArticleObserver<BaseData>(a, {
    val share = a.findViewById<TextView>(R.id.tv_share)
    // Counts from the label's own text: a non-numeric label counts as 0 and becomes 1.
    share.text = ((share.text.toString().toIntOrNull() ?: 0) + 1).toString()
    a.toBitmap(a, dialog as ShareDialog, i)
})

/** Setting a client keeps links opened from the article inside its WebView instead of a browser. */
class ArticleWebViewClient : WebViewClient()
