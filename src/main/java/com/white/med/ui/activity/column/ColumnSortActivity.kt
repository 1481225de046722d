/*
 * Lets the user reorder or remove their subscribed departments and writes the result back. getData
 * fills the shared list from departUser; the adapter wraps that list and supports drag to reorder
 * and swipe to remove, and a swipe sets isDelete. On save, if anything was swiped, save first
 * sends the remaining sub_department_ids to departSave and, on success, submit sends the order
 * map; otherwise submit is called directly. submit's success closes any ColumnActivity, starts
 * MainActivity with the same type and finishes this screen.
 */
package com.white.med.ui.activity.column

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.Log

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.blankj.utilcode.util.ActivityUtils
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityColumnSortBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.main.MainActivity
import com.white.med.ui.fragment.home.bean.HomeTabBean
import com.white.med.util.SPUtils
import com.white.med.util.onClick
import com.white.med.util.t

import kotlinx.android.synthetic.main.base_title_layout.*
import kotlinx.android.synthetic.main.activity_column_sort.*

import org.jetbrains.anko.startActivity

import java.util.HashMap

class ColumnSortActivity : BaseActivity<ActivityColumnSortBinding>() {
    /**
     * Star-projected, so items read from adapter.data must be cast back to HomeTabBean.Data, as
     * both save paths do.
     */
    lateinit var adapter: BaseItemDraggableAdapter<*, *>
    var list = mutableListOf<HomeTabBean.Data>()
    /**
     * Set once any item is swiped and never reset, which makes the save button go through
     * departSave before the order is submitted.
     */
    var isDelete = false
    var type = 0

    override fun initView() {
        tv_title.t("已订阅栏目排序")
        type = intent.getIntExtra("type", 0)
        initAdapter()
        getData()
    }

    override fun events() {
        iv_back.onClick { finish() }
        btn_preservation.onClick {
            Log.d("data_list",adapter.data.toString())
            if (isDelete){
                val list= mutableListOf<String>()
                (0 until adapter.data.size).forEach { i ->
                    val data = adapter.data[i] as HomeTabBean.Data
                    list.add(data.sub_department_id.toString())
                }
                // Joins the remaining ids with commas, e.g. ids 12 and 5 become "12,5".
                save(TextUtils.join(",", list))
            }else{
                val departmentIds = HashMap<String, String>()
                (0 until adapter.data.size).forEach { i ->
                    val order = i + 1
                    val data = adapter.data[i] as HomeTabBean.Data
                    // Maps each sub_department_id to its 1-based position; e.g. rows with ids 12
                    // then 5 give {"12":"1","5":"2"}. A HashMap keeps no order, so the position
                    // lives only in the value, and a repeated id keeps its last position.
                    departmentIds[data.sub_department_id.toString()] = order.toString()
                }
                submit(departmentIds)
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_column_sort
    }

    override fun getScreenMode(): Int {
        return 0
    }

    private fun initAdapter() {

        // Built over the same list instance, so getData and swipe removal both change what the
        // adapter shows.
        adapter = object : BaseItemDraggableAdapter<HomeTabBean.Data, BaseViewHolder>(R.layout.item_column_sort, list) {
            override fun convert(helper: BaseViewHolder?, item: HomeTabBean.Data?) {
                helper?.setText(R.id.tv_column, item?.department_name)
            }
        }
        recycler_view.apply {
            layoutManager = LinearLayoutManager(this@ColumnSortActivity)
            adapter = this@ColumnSortActivity.adapter
        }


        // 开启拖拽
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(adapter);
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recycler_view);
        // Drag uses the same ItemTouchHelper that was just attached to recycler_view, whose
        // callback is bound to this adapter.
        adapter.enableDragItem(itemTouchHelper);
        adapter.onItemDragListener = object : OnItemDragListener {
            override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                Log.d("drag", pos.toString())
            }
        }
        // 开启滑动删除
        adapter.enableSwipeItem();
        adapter.onItemSwipeListener = object : OnItemSwipeListener {
            override fun onItemSwipeMoving(canvas: Canvas?, viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float, isCurrentlyActive: Boolean) {
            }

            override fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }

            override fun clearView(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }

            override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                isDelete = true
                // The adapter has already removed the swiped item from list.
                // Because the adapter is star-projected, setNewData only accepts List<Nothing>,
                // which is why the unchecked cast is needed.
                @Suppress("UNCHECKED_CAST")
                adapter.setNewData(list as List<Nothing>)
                Log.d("column_data", adapter.data.toString())
            }
        }


        adapter.notifyDataSetChanged()
    }

    private fun getData() {
        // Type 0 is sent as "1", any other type as "2"; save and submit use the same mapping.
        retrofitApi.departUser(SPUtils.getToken(this),if (type == 0) "1" else "2")
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<HomeTabBean>(this) {
                    override fun onSuccess(data: HomeTabBean?) {
                        list.clear()
                        // The !! throws if the response or its data is null.
                        list.addAll(data?.data!!)
                        adapter.notifyDataSetChanged()
                    }

                })
    }

    private fun save(ids: String) {
        retrofitApi.departSave(SPUtils.getToken(this), ids,if (type == 0) "1" else "2")
                .compose(RxUtil.compose())
                .subscribe(object : BaseSubscribe<BaseData>(this) {
                    override fun onSuccess(data: BaseData?) {
                        val map = HashMap<String, String>()
                        // next always equals i here, so each id gets position i+1, the same
                        // numbering as the no-delete path in events.
                        for ((next, i) in (adapter.data.indices).withIndex()) {
                            map[(adapter.data[i] as HomeTabBean.Data).sub_department_id.toString()] = (next+1).toString()
                        }
                        // The order is submitted only after departSave succeeds, so the map covers
                        // just the ids that were kept.
                        submit(map)

                    }
                })
    }

    fun submit(map: HashMap<String,String>){
        retrofitApi.departOrder(SPUtils.getToken(this),map,if (type == 0) "1" else "2")
                .compose(RxUtil.compose())
                .subscribe(object :BaseSubscribe<BaseData>(this){
                    override fun onSuccess(data: BaseData?) {
                        toast(data?.msg)
                        // Closes the ColumnActivity that opened this screen, if still open, then
                        // starts MainActivity with the same type before finishing.
                        ActivityUtils.finishActivity(ColumnActivity::class.java)
                        MainActivity.start(this@ColumnSortActivity,type)
                        finish()
                    }
                })
    }

    companion object {
        fun start(context: Context?, type: Int) {
            context?.startActivity<ColumnSortActivity>("type" to type)
        }
    }
}
