/*
 * Lets the user pick departments from a server-fetched list and sends the chosen ids back to
 * MainActivity. initView reads the position and earlier chosen ids from the intent, builds the
 * adapter over the shared list, then loads data. getData fills that same list and flags the
 * matching entries before notifying the adapter. Reset and confirm read the selection from the
 * adapter as one comma-joined string.
 */
package com.white.med.ui.activity.screen

import android.content.Context
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager

import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityScreenBinding
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.column.bean.ColumnBean
import com.white.med.ui.activity.main.MainActivity
import com.white.med.ui.activity.screen.adapter.ScreenAdapter
import com.white.med.util.onClick
import com.white.med.util.t
import com.white.med.util.UsedUtil
import com.white.med.widget.SpacesItemDecoration

import kotlinx.android.synthetic.main.base_title_layout.*
import kotlinx.android.synthetic.main.activity_screen.*

import org.jetbrains.anko.startActivity

class ScreenActivity : BaseActivity<ActivityScreenBinding>() {

    override fun initView() {
        t(tv_title, "筛选科室")
        // Not used here except to be passed back unchanged to MainActivity.start.
        pos = intent.getIntExtra("pos", 0)
        // The extra must be present, or the non-null assertion throws.
        ids = intent.getStringArrayListExtra("ids")!!
        // initAdapter must run before getData, because onSuccess calls notifyDataSetChanged on the
        // lateinit adapter.
        initAdapter()
        getData()
    }

    override fun events() {
        onClick(iv_back) { finish() }
        onClick(btn_reset) {
            // After reset, getIds returns an empty string, so MainActivity gets no ids while this
            // screen stays open.
            adapter.reset()
            adapter.notifyDataSetChanged()
            MainActivity.start(this, 2, pos, adapter.getIds())
        }
        onClick(btn_screen) {
            when {
                // Confirm is refused while getIds returns an empty string.
                stringIsEmpty(adapter.getIds()) -> toast("请选择科室")
                else -> {
                    MainActivity.start(this, 2, pos, adapter.getIds())
                    finish()
                }
            }
        }
    }

    private fun initAdapter() {
        // The adapter holds this same list object, so refilling it in getData needs no new
        // adapter.
        adapter = ScreenAdapter(list)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.addItemDecoration(
            SpacesItemDecoration(
                UsedUtil.dip2px(this, 10f), 1
            )
        )
        recycler_view.adapter = adapter
    }

    private fun getData() {
        retrofitApi.departIndex().compose(RxUtil.compose()).subscribe(object :
            BaseSubscribe<ColumnBean>(this@ScreenActivity) {
            override fun onSuccess(data: ColumnBean?) {
                list.clear()
                list.addAll(data?.data!!)
                // Mark every son whose id was passed in as selected
                for (i in list.indices) {
                    for (j in list[i].son.indices) {
                        // Each pass overwrites isSelect and the break keeps a match, e.g. ids
                        // ["4","7"] and son id "7" give false then true. With no match it ends
                        // false, and with empty ids it keeps the response's value.
                        for (k in ids.indices) {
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

    override fun getScreenMode(): Int = 0

    override fun getLayoutId(): Int = R.layout.activity_screen

    lateinit var adapter: ScreenAdapter
    var list: MutableList<ColumnBean.Data> = mutableListOf()
    var pos = 0
    var ids: MutableList<String> = ArrayList()

    companion object {
        fun start(context: Context, pos: Int, ids: List<String>) {
            context.startActivity<ScreenActivity>(
                "pos" to pos, "ids" to ids
            )
        }
    }
}
