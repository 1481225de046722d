/*
 * Shows one return-visit record that arrives as a Serializable extra: its title, company, start
 * time, logo and HTML content. The feedback button's label and colour follow end_state through
 * setButton. Only an open visit ("2") lets a tap open FeedbackDialog with the visit's setup
 * options. The chosen text is sent with visit, and on success end_state becomes "1" locally and
 * the button is redrawn. A second feedback is therefore refused without reloading the record.
 * Tapping the logo opens the company's details by groups_id.
 */
package com.white.med.ui.activity.survey_visit

import android.content.Context
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityVisitDetailsBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.factory_details.FactoryDetailsActivity
import com.white.med.ui.activity.survey_visit.bean.VisitDetailsBean
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.onClick
import com.white.med.widget.dialog.FeedbackDialog
import org.jetbrains.anko.startActivity

//回访详情
class VisitDetailsActivity : BaseActivity<ActivityVisitDetailsBinding>() {

    companion object {
        /**
         * Read back in initView by casting the "data" extra.
         */
        fun start(context: Context, data: VisitDetailsBean.Data.DataX) {
            context.startActivity<VisitDetailsActivity>("data" to data)
        }
    }

    private lateinit var bean: VisitDetailsBean.Data.DataX

    override fun getLayoutId(): Int = R.layout.activity_visit_details

    override fun getScreenMode(): Int = 0

    override fun initView() {
        binding.titleLayout.apply {
            ivBack.setImageResource(R.drawable.iv_back_white)
            baseTitleLayout.setBackgroundResource(R.drawable.bg_img_top)
            tvTitle.text = "回访详情"
        }
        // The extra must be present; the non-null cast throws if it is missing.
        bean = intent.getSerializableExtra("data") as VisitDetailsBean.Data.DataX
        binding.titleName.text = bean.name
        binding.tvEnterprise.text = bean.group_name
        binding.tvTime.text = bean.start_time
        GlideUtil.getInstance().setPic(this, bean.group_img, binding.ivLogo, null)
        // The content goes through UsedUtil.getHtmlDataBlack and is loaded with no base URL.
        binding.webView.loadDataWithBaseURL(null, UsedUtil.getHtmlDataBlack(bean.content), "text/html", "utf-8", null)
        setButton()
    }

    override fun events() {
        binding.titleLayout.ivBack.onClick { finish() }
        binding.ivLogo.onClick { FactoryDetailsActivity.start(this, bean.groups_id) }
        // Feedback is open only while end_state is "2"; otherwise the tap does nothing.
        binding.btnFeedback.onClick {
            if (bean.end_state == "2") {
                // The dialog gets its own mutable copy of the setup options; decs is the text it
                // returns.
                FeedbackDialog(this).feedback(bean.setup.toMutableList(), object : FeedbackDialog.Listener {
                    override fun onListener(dialog: FeedbackDialog?, decs: String) {
                        visit(decs)
                        // The dialog closes as soon as the request starts, not when it succeeds.
                        dialog?.cancel()
                    }
                }).show()
            }
        }
    }

    /** "1" already answered, "2" open, anything else ended. */
    private fun setButton() {
        when (bean.end_state) {
            "1" -> {
                binding.btnFeedback.text = "已反馈"
                binding.btnFeedback.setBackgroundResource(R.drawable.bg_grey_9_corner10)
            }
            "2" -> {
                binding.btnFeedback.text = "反馈"
                binding.btnFeedback.setBackgroundResource(R.drawable.bg_blue_corner10)
            }
            else -> {
                binding.btnFeedback.text = "已结束"
                binding.btnFeedback.setBackgroundResource(R.drawable.bg_grey_9_corner10)
            }
        }
    }

    private fun visit(content: String) {
        retrofitApi.visit(SPUtils.getToken(this), bean.id, content)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(this) {
                override fun onSuccess(data: BaseData?) {
                    toast("反馈成功")
                    // Updated locally so the button reads as answered and later taps do nothing.
                    bean.end_state = "1"
                    setButton()
                }
            })
    }
}
