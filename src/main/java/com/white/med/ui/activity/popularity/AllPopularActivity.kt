/*
 * Shows a server-provided list of AllPopularBean.Data entries in a vertical RecyclerView. initView
 * first binds AllPopularAdapter to the activity's own list, then requests departmentList with the
 * saved token. On success the list is refilled in place and the adapter is told to redraw.
 */
package com.white.med.ui.activity.popularity

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityAllPopularBinding
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.popularity.adpater.AllPopularAdapter
import com.white.med.ui.activity.popularity.bean.AllPopularBean
import com.white.med.util.SPUtils
import org.jetbrains.anko.startActivity

class AllPopularActivity :BaseActivity<ActivityAllPopularBinding>(){



    override fun getLayoutId(): Int=R.layout.activity_all_popular

    companion object { //定义一个静态的方法 direct 开启这个页面，这样外部就不需要创建这个类来使用了。
        fun start(context: Context){
            context.startActivity<AllPopularActivity>()
        }
    }

    lateinit var adapter: AllPopularAdapter
    /**
     * The adapter keeps this same list instance, so updates must mutate it rather than assign a
     * new list.
     */
    var  list: MutableList<AllPopularBean.Data> = ArrayList<AllPopularBean.Data>()
    override fun initView() {
        // Must run before the request, because onSuccess uses the lateinit adapter.
        initAdapter()
        departmentList()
    }
    private fun initAdapter(){
        adapter = AllPopularAdapter(list)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter =adapter
    }
    private fun departmentList(){
        retrofitApi.departmentList(SPUtils.getToken(this))
            .compose(RxUtil.compose())
            .subscribe(object :BaseSubscribe<AllPopularBean>(this){
                override fun onSuccess(data: AllPopularBean?) {
                    // Clearing first makes a repeated load replace the entries instead of
                    // appending duplicates.
                    list.clear()
                    list.addAll(data?.data!!)
                    adapter.notifyDataSetChanged()
                }

            })
    }


    override fun getScreenMode(): Int {
        return 1
    }

    override fun events() {

    }



}
