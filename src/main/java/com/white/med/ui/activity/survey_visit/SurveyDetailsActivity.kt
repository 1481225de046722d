/*
 * Shows one survey's questions by the id passed to start, and lets the user submit answers once.
 * initView reads the id extra, sets up the adapter on the shared list, then requests the details
 * with the stored token. On success, setUI sets the header and button state from end_state, then
 * list is refilled and the adapter notified. A submit tap checks canSubmit and
 * adapter.allAnswered, asks for confirmation, then posts adapter.ids with the survey id; on
 * success the button shows submitted and the screen closes.
 */
package com.white.med.ui.activity.survey_visit

import android.content.Context
import android.util.Log
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivitySurveyDetailsBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.factory_details.FactoryDetailsActivity
import com.white.med.ui.activity.survey_visit.adapter.SurveyDetailsAdapter
import com.white.med.ui.activity.survey_visit.bean.SurveyDetailsBean
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.onClick
import com.white.med.widget.dialog.CurrencyDialog
import org.jetbrains.anko.startActivity
import androidx.recyclerview.widget.LinearLayoutManager

//问卷详情
class SurveyDetailsActivity : BaseActivity<ActivitySurveyDetailsBinding>() {
    //适配器
    lateinit var adapter: SurveyDetailsAdapter
    //是否可提交
    var canSubmit = false
    /**
     * Passed to the adapter in initAdapter and later cleared and refilled in place, followed by
     * notifyDataSetChanged, rather than replaced.
     */
    private var list: MutableList<SurveyDetailsBean.Data.DataX.Investigation> = mutableListOf()
    /**
     * Survey id from the intent extra, sent with both the details request and the submit request.
     */
    var id = ""
    var status = ""
    /**
     * Filled from groups_id in setUI and passed to FactoryDetailsActivity when the logo is tapped.
     */
    var groupId = ""

    companion object {
        fun start(context: Context, id: String) {
            context.startActivity<SurveyDetailsActivity>("id" to id)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_survey_details
    }

    override fun getScreenMode(): Int {
        return 0
    }

    override fun initView() {
        binding.titleLayout.apply {
            ivBack.setImageResource(R.drawable.iv_back_white)
            baseTitleLayout.setBackgroundResource(R.drawable.bg_img_top)
        }
        // If the extra is missing, getStringExtra gives null and toString turns it into the text
        // "null" instead of throwing.
        id = intent.getStringExtra("id").toString()

        // Runs before the request so the lateinit adapter exists by the time the response handler
        // calls notifyDataSetChanged.
        initAdapter()//recyclerview适配器
        investigationInfo()//问卷详情
    }

    override fun events() {

        binding.titleLayout.ivBack.onClick { finish() }

        binding.ivLogo.onClick { FactoryDetailsActivity.start(this, groupId) }

        binding.btnSubmit.onClick {
            // While canSubmit is false (already submitted, ended, or details not loaded) the tap
            // does nothing, with no message.
            if (canSubmit) {
                //所有必答条目是否完成
                if (adapter.allAnswered) {
                    Log.d("hp_survey", adapter.ids)
                    // adapter.ids goes unchanged into the confirmation dialog and becomes the
                    // submitted answer payload.
                    dialog(adapter.ids)
                } else {
                    toast("您还有问题未作答")
                }
            }
        }

    }

    //recyclerview适配器
    private fun initAdapter() {
        adapter = SurveyDetailsAdapter(list)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    //问卷详情
    private fun investigationInfo() {
        retrofitApi.investigationInfo(SPUtils.getToken(this), id)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<SurveyDetailsBean>(this) {
                override fun onSuccess(data: SurveyDetailsBean) {
                    // The !! calls throw if data or its nested data is null, so a response without
                    // them stops before the list is touched.
                    setUI(data.data?.data!!)

                    list.clear()
                    list.addAll(data.data!!.data!!.investigation)
                    adapter.notifyDataSetChanged()
                }
            })
    }

    private fun setUI(bean: SurveyDetailsBean.Data.DataX) {

        status = bean.end_state
        groupId = bean.groups_id

        // Any other end_state leaves the button as it is and canSubmit unchanged, so submitting
        // stays blocked until a "2" arrives.
        when (bean.end_state) {
            "1" -> {
                binding.btnSubmit.text = "已提交"
                binding.btnSubmit.setBackgroundResource(R.drawable.bg_grey_9_corner10)
                canSubmit = false
            }
            "2" -> {
                binding.btnSubmit.text = "提交"
                binding.btnSubmit.setBackgroundResource(R.drawable.bg_blue_corner10)
                canSubmit = true
            }
            "3" -> {
                binding.btnSubmit.text = "已结束"
                binding.btnSubmit.setBackgroundResource(R.drawable.bg_grey_9_corner10)
                canSubmit = false
            }
        }


        binding.titleName.text = bean.name
        binding.tvEnterprise.text = bean.group_name
        binding.tvTime.text = bean.start_time

        GlideUtil.getInstance().setPic(this, bean.group_img, binding.ivLogo,null)

    }

    private fun dialog(data: String) {
        CurrencyDialog.Builder()
            .setContext(this)
            .setContent("是否确认提交？")
            .setTvRight("确认")
            .setSureListener {
                // The request is only started here and the dialog is cancelled at once; the result
                // arrives later in onSuccess.
                investigation(data)
                it.cancel()
            }
            .build().show()
    }

    private fun investigation(data: String) {
        retrofitApi.investigation(SPUtils.getToken(this), data, id)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(this) {
                override fun onSuccess(data: BaseData) {
                    // The button is reset to the submitted look and submitting is blocked before
                    // finish closes the screen.
                    toast("提交成功")
                    binding.btnSubmit.text = "已提交"
                    binding.btnSubmit.setBackgroundResource(R.drawable.bg_grey_9_corner10)
                    canSubmit = false
                    finish()
                }
            })
    }

}
