/*
 * Shows one feedback entry passed in through the intent extra "bean": its content, creation date,
 * any reply with its time, and its attached images in a three-column grid that opens a zoomable
 * preview when tapped. initView reads the entry and builds the image adapter from the entry's
 * image URLs. events then attaches clicks to that adapter, so the adapter must exist before events
 * runs, or the item click is never attached. The resolved button reports the entry as solved to
 * the server and closes the screen, while the unresolved button closes both this screen and the
 * feedback list.
 */
package com.white.med.ui.activity.mine_feedback

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.tools.ScreenUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.previewlibrary.ZoomMediaLoader
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityFeedbackDetailsBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.bean.ImageBean
import com.white.med.util.GPreviewUtil
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.onClick
import com.white.med.util.t
import com.white.med.widget.FullyGridLayoutManager
import com.white.med.widget.TestImageLoader
import kotlinx.android.synthetic.main.base_title_layout.*
import kotlinx.android.synthetic.main.activity_feedback_details.*
import org.jetbrains.anko.startActivity

class FeedbackDetailsActivity : BaseActivity<ActivityFeedbackDetailsBinding>() {
    override fun getLayoutId() = R.layout.activity_feedback_details
    override fun getScreenMode() = 0
    companion object{
        fun start(context: Context?, bean:FeedbackBean.Data.DataBean) {
            context?.startActivity<FeedbackDetailsActivity>("bean" to bean)
        }
    }
    /**
     * Image grid adapter, which stays null until initAdapter builds it.
     */
    var adapter: BaseQuickAdapter<*, *>? = null
    var bean: FeedbackBean.Data.DataBean? = null
    /**
     * Image URLs of the entry, shared by the grid adapter and the preview click so that a grid
     * position maps to the same image in the preview.
     */
    var list:MutableList<String> = mutableListOf()
    override fun initView() {
        // Registers the loader used by the zoomable preview opened from the grid.
        ZoomMediaLoader.getInstance().init(TestImageLoader())
        tv_title.t("反馈详情")
        bean = intent.getSerializableExtra("bean") as FeedbackBean.Data.DataBean?
        tv_content.text = bean?.content
        // Creation time is formatted to a date only, while the reply time below is shown as
        // received.
        feedback_time.text = UsedUtil.getStrTime(bean?.created_at, "yyyy-MM-dd")
        tv_reply.t(bean?.reply!!)
        reply_time.t(bean?.updated_at!!)
        // The reply section is only shown once a reply exists
        group.visibility = if (stringIsEmpty(bean?.reply!!)) View.GONE else View.VISIBLE
        initAdapter()
    }

    override fun events() {
        iv_back.onClick {
            finish()
        }
        adapter?.setOnItemClickListener { _, _, position ->
            var imageList = mutableListOf<ImageBean>()
            // Wraps every URL so the preview gets the whole set and starts at the tapped position.
            for (i in list) {
               imageList.add(ImageBean(i))
            }
            GPreviewUtil.gPreview(this,imageList,position)
        }
        unresolved.onClick {
            // Closes the list screen as well, so leaving here does not return to it.
            ActivityUtils.finishActivity(FeedbackListActivity::class.java)
            finish()
        }
        resolved.onClick { feedbackSolve() }
    }

    private fun initAdapter() {
        // Copies the URL of each attached image, in order, into list before the adapter is created
        // over it.
        for (item in bean?.images_list!!){
            list.add(item.url)
        }
        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image, list) {
            override fun convert(helper:BaseViewHolder?, item: String?) {
                helper?.let {
                    GlideUtil.getInstance().setPic(mContext,item, it.getView<RoundedImageView>(R.id.iv).apply {
                        cornerRadius = UsedUtil.dip2px(mContext, 8f).toFloat()
                    }, null)
                }
            }
        }
        rvPhoto.apply {
            // Puts 5dp of spacing between the 3 columns, with no spacing at the outer edges; the
            // count matches the span count of the layout manager below.
            addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dip2px(this@FeedbackDetailsActivity, 5f), false))
            layoutManager = FullyGridLayoutManager(this@FeedbackDetailsActivity, 3)
            adapter = this@FeedbackDetailsActivity.adapter
        }
        adapter?.notifyDataSetChanged()
    }

    private fun feedbackSolve() {
        // Sends the stored token and the entry id; on success the server message is toasted and
        // the screen closes, and the list screen reloads its data when it resumes.
        retrofitApi.feedbackSolve(SPUtils.getToken(this), bean?.id.toString())
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(this){
                override fun onSuccess(data: BaseData) {
                    toast(data.msg)
                    finish()
                }

            })
    }

}
