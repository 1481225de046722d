/*
 * Shows departments, each with sub-items, and lets the user choose which sub-items to subscribe
 * to. initView reads the chosen ids and the type from the intent, builds the adapter over the
 * shared list, then loads the departments. When they arrive, each sub-item is marked selected if
 * its id is among the ids. Save sends the adapter's selection to departSave, then opens
 * MainActivity and closes this screen.
 */
package com.white.med.ui.activity.column

import android.content.Context
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.blankj.utilcode.util.ActivityUtils
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityColumnBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.column.adapter.ColumnAdapter
import com.white.med.ui.activity.column.bean.ColumnBean
import com.white.med.ui.activity.main.MainActivity
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.onClick
import com.white.med.util.t
import com.white.med.widget.SpacesItemDecoration

import kotlinx.android.synthetic.main.base_title_layout.*
import kotlinx.android.synthetic.main.activity_column.*

import org.jetbrains.anko.startActivity

class ColumnActivity : BaseActivity<ActivityColumnBinding>() {
    lateinit var adapter: ColumnAdapter
    var list = mutableListOf<ColumnBean.Data>()
    var ids = mutableListOf<String>()
    var type = 0

    override fun initView() {
        tv_title.t("栏目订阅")
        // The caller must supply an "ids" string list extra; the !! throws when it is missing.
        ids = intent.getStringArrayListExtra("ids")!!
        type = intent.getIntExtra("type", 0)
        initAdapter()
        getData()
    }

    override fun events() {
        iv_back.onClick { finish() }
        tv_column.onClick { ColumnSortActivity.start(this, type) }
        // Sends the adapter's ids value, a String, to the server; list itself is not read here.
        btn_preservation.onClick { save(adapter.ids) }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_column
    }

    override fun getScreenMode(): Int {
        return 0
    }

    private fun initAdapter() {
        // The adapter wraps the same list instance, so getData fills it in place and only needs
        // notifyDataSetChanged to refresh.
        adapter = ColumnAdapter(list)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ColumnActivity)
            addItemDecoration(SpacesItemDecoration(UsedUtil.dip2px(this@ColumnActivity,10f), 1))
            adapter = this@ColumnActivity.adapter
        }
    }

    private fun getData() {
        retrofitApi.departIndex()
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<ColumnBean>(this) {
                override fun onSuccess(data: ColumnBean?) {
                    list.clear()
                    list.addAll(data?.data!!)
                    var size = list.size
                    (0 until size).forEach { i ->
                        (0 until list[i].son.size).forEach { j ->
                            // stop at the first matching id so the selection is kept
                            for (k in 0 until ids.size) {
                                // isSelect is overwritten on each comparison and the loop breaks
                                // on a match, so it ends true only if some id matches; e.g. ids
                                // ["3","7"] and son id "7": k=0 gives false, k=1 gives true and
                                // breaks. With no ids the loop does not run and isSelect keeps the
                                // value from the response.
                                list[i].son[j].isSelect = stringIsEquals(ids[k], list[i].son[j].id)
                                if (list[i].son[j].isSelect) {
                                    Log.d("isSelect", list[i].son[j].id)
                                    break
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                }

            })
    }

    private fun save(ids: String) {
        // Type 0 maps to the server value "1", any other type to "2".
        retrofitApi.departSave(SPUtils.getToken(this), ids,if (type == 0) "1" else "2")
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<BaseData>(this) {
                    override fun onSuccess(data: BaseData?) {
                        toast(data?.msg)
                        Log.d("departBean", Gson().toJson(data))
                        // Closes every open ColumnActivity before opening MainActivity with the
                        // same type, then finishes this one.
                        ActivityUtils.finishActivity(ColumnActivity::class.java)
                        MainActivity.start(this@ColumnActivity,type)
                        finish()
                    }
                })
    }

    companion object {
        fun start(context: Context?, ids: MutableList<String>, type: Int) {
            context?.startActivity<ColumnActivity>("ids" to ids, "type" to type)
        }
    }

}
