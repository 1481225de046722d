/*
 * Shows a paged list of articles for one `articleType`, filtered by a sub-department the user
 * picks in a two-level options picker. On start it reads `articleType` from the intent, binds the
 * adapter to the shared `list`, and sends two separate requests: the department tree, which fills
 * `idList` and the picker labels, and the first article page. Picking a department stores its id
 * in `subDepartmentId` and triggers a refresh, which resets `page` to 1 and reloads. Load-more
 * increments `page` and appends to the list. The picker stays closed until the department tree has
 * arrived.
 */
package com.white.med.ui.activity.guide_clinical

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityGuideAndClinicalBinding
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.article_case_details.ArticleCaseDetailsActivity
import com.white.med.ui.activity.column.bean.ColumnBean
import com.white.med.ui.activity.guide_clinical.adapter.GCAdapter
import com.white.med.ui.fragment.s_r_c.bean.SpBean
import com.white.med.util.SPUtils
import com.white.med.util.onClick
import com.white.med.util.t
import org.jetbrains.anko.startActivity

class GuideAndClinicalActivity : BaseActivity<ActivityGuideAndClinicalBinding>() {

    lateinit var adapter: GCAdapter
    private var pvOptions: OptionsPickerView<String>? = null
    private val options1Items: MutableList<String> = ArrayList()
    private val options2Items: MutableList<MutableList<String>> = ArrayList()
    var idList: MutableList<ColumnBean.Data> = mutableListOf()
    /**
     * Sent with every article request; it stays "0" until a department is chosen in the picker.
     */
    private var subDepartmentId = "0"
    var list: MutableList<SpBean.Data.DataBean> = mutableListOf()
    /**
     * One-based page counter. Refresh resets it, load-more raises it before requesting, and a
     * failed request rolls it back.
     */
    var page = 1
    private var articleType = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_guide_and_clinical
    }

    override fun getScreenMode(): Int {
        return 0
    }

    override fun initView() {
        // Throws if the activity is started without this extra; `start` always supplies it.
        articleType = intent.getStringExtra("articleType")!!
        binding.titleLayout.apply {
            ivBack.setImageResource(R.drawable.iv_back_white)
            baseTitleLayout.setBackgroundResource(R.drawable.bg_img_top)
            tvTitle.setTextColor(ContextCompat.getColor(this@GuideAndClinicalActivity, R.color.white))
            // The title depends only on whether `articleType` equals "2".
            tvTitle.text = if (stringIsEquals(articleType, "2")) "指南规范" else "临床路径"
        }
        initAdapter()
        getData()
        gcData()
    }

    override fun events() {
        binding.titleLayout.ivBack.onClick {
            finish()
        }
        binding.tvChoice.onClick {
            // `options1Items` stays empty until the department request succeeds, so tapping
            // earlier does nothing instead of opening an empty picker.
            if (options1Items.size == 0) return@onClick
            showPickerView()
        }
        binding.tvDepart.onClick {
            if (options1Items.size == 0) return@onClick
            showPickerView()
        }
        binding.baseRefresh.apply {
            srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    page = 1
                    gcData()
                    // The refresh indicator is closed right after the request is sent, not when
                    // the response arrives.
                    refreshLayout.finishRefresh()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    page++
                    gcData()
                    refreshLayout.finishLoadMore()
                }

            })
        }
        // The adapter holds this same `list` instance, so `position` indexes it directly.
        adapter.setOnItemClickListener { _, _, position ->
            ArticleCaseDetailsActivity.start(this, 0, list[position].id)
        }
    }

    private fun initAdapter() {
        adapter = GCAdapter(list)
        binding.baseRefresh.apply {
            recyclerView.layoutManager = LinearLayoutManager(this@GuideAndClinicalActivity)
            recyclerView.adapter = adapter
        }
    }

    /**
     * The view is inflated without a parent, so its layout params are set here by hand before it
     * is handed to the adapter.
     */
    fun emptyView() {
        val view = layoutInflater.inflate(R.layout.empty_layout, null)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val tv: TextView = view.findViewById(R.id.tv)
        val iv: ImageView = view.findViewById(R.id.iv)
        iv.setImageResource(R.drawable.img_empty)
        tv.text = "暂无相关内容"
        adapter.setEmptyView(view)
    }

    private fun gcData() {
        // Sends token, user id, the constant "1", `articleType`, `subDepartmentId` and `page`, so
        // the current filter and page go with every call.
        retrofitApi.gcData(
            SPUtils.getToken(this), SPUtils.getUser(this).id, "1",
            articleType, subDepartmentId, page
        )
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<SpBean>(this) {
                override fun onSuccess(data: SpBean?) {
                    // Page 1 replaces the contents and later pages append. For example, a refresh
                    // while on page 3 clears everything and reloads page 1 only.
                    if (page == 1) {
                        list.clear()
                    }
                    list.addAll(data?.data?.list!!)
                    // The combined list is empty only when the first page returns no rows, so that
                    // is the only case that shows the empty view.
                    if (list.size == 0) {
                        emptyView()
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onFailed(s: String?) {
                    super.onFailed(s)
                    // roll back the page that failed to load
                    if (page > 1) page -= 1
                }
            })
    }

    private fun getData() {
        retrofitApi.departIndex("1")
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<ColumnBean>(this) {
                override fun onSuccess(data: ColumnBean?) {
                    // `idList` is kept in the same order as the picker labels, so the picker
                    // callback can map its selected positions back to ids.
                    idList.clear()
                    idList.addAll(data?.data!!)
                    initJsonData(data?.data!!)
                }
            })
    }

    private fun showPickerView() {
        // A new picker is built on every tap, taking the labels as they are at that moment.
        val picker: OptionsPickerView<String> = OptionsPickerBuilder(
            this
        ) { options1: Int, options2: Int, options3: Int, v: View? ->
            val tx: String = options1Items[options1] + options2Items[options1][options2]
            // Position (1, 0) maps to the first child of the second department. This relies on
            // `initJsonData` building labels in the same order as `idList`.
            subDepartmentId = idList[options1].son[options2].id
            binding.tvDepart.t(tx)
            // `autoRefresh` fires `onRefresh`, which resets `page` to 1 and reloads with the new
            // `subDepartmentId`.
            binding.baseRefresh.srlRefresh.autoRefresh()
        }
            .setLayoutRes(
                R.layout.pickerview_custom_options
            ) { v ->
                val tvSubmit = v.findViewById<TextView>(R.id.tv_submit)
                val ivCancel = v.findViewById<TextView>(R.id.iv_cancel)
                val title = v.findViewById<TextView>(R.id.title)
                title.text = "选择科室"
                tvSubmit.setOnClickListener { v1: View? ->
                    pvOptions?.returnData()
                    pvOptions?.dismiss()
                }
                ivCancel.setOnClickListener { v12: View? -> pvOptions?.dismiss() }
            }
            .setTextColorCenter(ContextCompat.getColor(this, R.color.blue_4b9cfa))
            .isDialog(false)
            .setOutSideCancelable(false)
            .build()

        // The custom layout's button listeners reach the picker only through `pvOptions`, so it
        // must be assigned before the picker is shown.
        this.pvOptions = picker
        picker.setPicker(options1Items, options2Items)
        pvOptions?.show()
    }

    /**
     * Builds two parallel label lists: one name per department, and for each department a list of
     * its children's names.
     */
    fun initJsonData(data: List<ColumnBean.Data>) {
        for (i in data.indices) {
            options1Items.add(data[i].name)
            val tem = ArrayList<String>()
            for (j in data[i].son.indices) {
                tem.add(data[i].son[j].name)
            }
            options2Items.add(tem)
        }
    }

    companion object {

        /**
         * Passes the `articleType` extra that `initView` requires.
         */
        fun start(context: Context, articleType: String) {
            context.startActivity<GuideAndClinicalActivity>(
                "articleType" to articleType
            )
        }
    }
}
