/*
 * Search screen that keeps a local history of queries and shows hot terms fetched from the server
 * as two tag clouds; each tap opens SpActivity with the term and the type from the launching
 * intent. History is stored as one comma-joined string under the "his_list" preference key.
 * initSPHis rebuilds hisList from that string in place, so tagHis, which wraps the same list, only
 * needs notifyDataChanged. Hot terms follow the same pattern: hotSearch refills hotList, which
 * tagHot wraps. initView builds both adapters before the network call, so tagHot exists when a
 * response arrives.
 */
package com.white.med.ui.activity.search

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivitySearchBinding
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.s_r_c.SpActivity
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.widget.dialog.CurrencyDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import org.jetbrains.anko.startActivity

class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    /**
     * Filled only by initSPHis and never replaced, because tagHis keeps a reference to this exact
     * list.
     */
    private val hisList = arrayListOf<String>()
    val hotList = arrayListOf<String>()
    private var tagHis: TagAdapter<String>? = null
    var tagHot: TagAdapter<String>? = null
    /**
     * Passed unchanged to SpActivity. It stays 0 when the activity is opened without a "type"
     * extra, as the one-argument start does.
     */
    private var type = 0

    override fun initView() {
        type = intent.getIntExtra("type", 0)
        initSPHis()
        initHis()
        initHot()
        hotSearch()
    }

    override fun events() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        findViewById<EditText>(R.id.ed_search).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == IME_ACTION_SEARCH) {
                // Blank input shows a toast and returns false, so the action is not consumed. A
                // non-empty query is saved to history before SpActivity opens. Any other editor
                // action is reported as handled.
                if (stringIsEmpty(findViewById<EditText>(R.id.ed_search).text.toString())) {
                    toast("请输入搜索的内容")
                    return@setOnEditorActionListener false
                }
                setHis(findViewById<EditText>(R.id.ed_search).text.toString())
                SpActivity.start(
                        this@SearchActivity,
                        0,
                        findViewById<EditText>(R.id.ed_search).text.toString(),
                        type
                )
            }
            true
        }

        findViewById<ImageView>(R.id.iv_delete).setOnClickListener { dialog() }
    }

    private fun initSPHis() {
        hisList.clear()
        // A missing or empty stored value yields no entries. Otherwise the string is split on
        // commas, one entry per piece.
        val spHis = (SPUtils.get(this@SearchActivity, "his_list", "") ?: "") as String
        if (!stringIsEmpty(spHis)) {
            hisList += spHis.split(",")
        }
        // The history group is shown only when at least one entry was read.
        if (hisList.size == 0) {
            findViewById<Group>(R.id.group).visibility = View.GONE
        } else {
            findViewById<Group>(R.id.group).visibility = View.VISIBLE
        }
        Log.d("hisList", "$hisList")
    }

    private fun setHis(his: String) {
        val spHis = (SPUtils.get(this@SearchActivity, "his_list", "") ?: "") as String
        val list = arrayListOf<String>()
        if (!stringIsEmpty(spHis)) {
            list += spHis.split(",")
        }
        // keep at most ten entries, dropping the oldest
        if (list.size > 9) {
            // With ten stored entries the first one is removed and the add brings the count back
            // to ten; with nine, nothing is removed and the list grows to ten. A repeated query is
            // appended again rather than moved.
            list.removeAt(0)
        }
        list.add(his)
        SPUtils.put(this@SearchActivity, "his_list", TextUtils.join(",", list))
        // Reloading from preferences makes hisList match what was just saved before the adapter is
        // told to redraw.
        initSPHis()
        tagHis?.notifyDataChanged()
    }

    private fun initHis() {
        // Each tag is an inflated item_textview with 15dp left and 10dp top margins on a grey
        // rounded background; the hot-term tags differ only in their blue background.
        tagHis = object : TagAdapter<String>(hisList) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val view = layoutInflater.inflate(
                        R.layout.item_textview,
                        parent, false
                ) as TextView
                view.text = t
                val lp = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.leftMargin = UsedUtil.dip2px(this@SearchActivity, 15f)
                lp.topMargin = UsedUtil.dip2px(this@SearchActivity, 10f)
                view.layoutParams = lp
                view.background = ContextCompat.getDrawable(
                        this@SearchActivity,
                        R.drawable.bg_grey_d9_corner5
                )
                return view
            }
        }
        // Tapping a history tag searches again without touching the stored history, so its order
        // stays as it was.
        findViewById<TagFlowLayout>(R.id.tag_his).setOnTagClickListener { _, position, _ ->
            SpActivity.start(
                    this@SearchActivity,
                    0,
                    hisList[position],
                    type
            )
            true
        }
        findViewById<TagFlowLayout>(R.id.tag_his).adapter = tagHis
    }

    private fun initHot() {
        tagHot = object : TagAdapter<String>(hotList) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val view = layoutInflater.inflate(
                        R.layout.item_textview,
                        parent, false
                ) as TextView
                view.text = t
                val lp = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.leftMargin = UsedUtil.dip2px(this@SearchActivity, 15f)
                lp.topMargin = UsedUtil.dip2px(this@SearchActivity, 10f)
                view.layoutParams = lp
                view.background = ContextCompat.getDrawable(
                        this@SearchActivity,
                        R.drawable.bg_blue_a4cdfc_corner5
                )
                return view
            }
        }
        // Hot tag taps open SpActivity directly and, unlike typed queries, are not added to the
        // history.
        findViewById<TagFlowLayout>(R.id.tag_hot).setOnTagClickListener { _, position, _ ->
            SpActivity.start(
                    this@SearchActivity,
                    0,
                    hotList[position],
                    type
            )
            true
        }
        findViewById<TagFlowLayout>(R.id.tag_hot).adapter = tagHot
    }

    private fun hotSearch() {
        retrofitApi.hotSearch(SPUtils.getToken(this@SearchActivity))
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<HotSearchBean>(this@SearchActivity) {
                    // Clears and refills hotList in place. data is asserted non-null, so a success
                    // callback with no body throws.
                    override fun onSuccess(data: HotSearchBean?) {
                        hotList.clear()
                        hotList.addAll(data!!.data)
                        tagHot?.notifyDataChanged()
                    }
                })
    }

    private fun dialog() {
        CurrencyDialog.Builder()
                .setContext(this@SearchActivity)
                .setContent("确认删除历史记录吗?")
                .setTvRight("确认")
                .setSureListener {
                    // Removing the key and reloading empties hisList and hides the history group;
                    // the tag adapter is not notified here.
                    SPUtils.remove(this@SearchActivity, "his_list")
                    initSPHis()
                    it.dismiss()
                }
                .build().show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun getScreenMode() = 0

    companion object {
        fun start(context: Context?) {
            if (context != null) {
                context.startActivity<SearchActivity>()
            }
        }

        /**
         * Sends the type as the "type" extra that initView reads.
         */
        fun start(context: Context?, type: Int) {
            if (context != null) {
                context.startActivity<SearchActivity>("type" to type)
            }
        }
    }
}
