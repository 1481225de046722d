/*
 * Shows a screen with two lists of specials: a horizontal row of followed specials and a vertical
 * list of all specials, both filled from one `special()` request. The two adapters wrap the
 * activity's own `followList` and `list`, so each response refills those lists in place and then
 * notifies the adapters. Tapping any item opens `SpecialDetailActivity` with that item's id. The
 * follow button on a list row sends `specialFollow`, and when that call succeeds the whole screen
 * is fetched again so the row shows its new status.
 */
package com.white.med.ui.activity.special

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivitySpecialListBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.special.adapter.SpecialFollowAdapter
import com.white.med.ui.activity.special.adapter.SpecialListAdapter
import com.white.med.ui.activity.special.bean.SpecialListBean
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.onClick
import com.white.med.widget.SpacesItemDecoration
import org.jetbrains.anko.startActivity

class SpecialListActivity : BaseActivity<ActivitySpecialListBinding>() {

    private lateinit var followAdapter: SpecialFollowAdapter
    private lateinit var listAdapter: SpecialListAdapter
    /**
     * The adapters are built on these exact list objects, so they must be cleared and refilled in
     * place rather than replaced, or the adapters and the click handlers would read different
     * data.
     */
    private val followList: MutableList<SpecialListBean.Data.Follow> = arrayListOf()
    private val list: MutableList<SpecialListBean.Data.ListData> = arrayListOf()

    override fun getLayoutId() = R.layout.activity_special_list

    override fun getScreenMode() = 0

    override fun initView() {
        binding.srlRefresh.setEnableLoadMore(false)
        binding.titleLayout.ivBack.setImageResource(R.drawable.iv_back_white)
        binding.titleLayout.baseTitleLayout.setBackgroundResource(R.drawable.bg_img_top)
        binding.titleLayout.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.titleLayout.tvTitle.text = "发现专题"
        // Both adapters must exist before `special()` runs, because its success callback calls
        // `notifyDataSetChanged` on these `lateinit` fields.
        initFollowAdapter()
        initListAdapter()
        special()
    }

    override fun events() {
        binding.titleLayout.ivBack.onClick {
            finish()
        }
        // The refresh indicator is closed straight after the request is sent, without waiting for
        // the response.
        binding.srlRefresh.setOnRefreshListener {
            special()
            it.finishRefresh()
        }
    }

    private fun initFollowAdapter() {
        followAdapter = SpecialFollowAdapter(followList)
        binding.rvFollow.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false
        )

binding.rvFollow.addItemDecoration(SpacesItemDecoration(UsedUtil.dip2px(this, 14F), 2))

        binding.rvFollow.adapter = followAdapter
        // `position` indexes `followList` directly, which is valid because the adapter displays
        // that same list.
        followAdapter.setOnItemClickListener { _, _, position ->
            SpecialDetailActivity.start(this, followList[position].id)
        }
    }

    private fun initListAdapter() {
        listAdapter = SpecialListAdapter(list)
        binding.rvList.layoutManager = LinearLayoutManager(this)

binding.rvList.addItemDecoration(SpacesItemDecoration(UsedUtil.dip2px(this, 10F), 1))

        binding.rvList.adapter = listAdapter
        listAdapter.setOnItemClickListener { _, _, position ->
            SpecialDetailActivity.start(this, list[position].id)
        }
        // Child clicks are matched by view id, so only the `tv_guanzhu` view in a row triggers a
        // follow request.
        listAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_guanzhu -> {
                    // 状态为"1"时传"2"，否则传"1"
                    specialFollow(
                        list[position].id,
                        if (stringIsEquals(list[position].status, "1")) "2" else "1"
                    )
                }
            }
        }
    }

    /**
     * Builds a new empty-state view on each call and passes it to the adapter, so repeated empty
     * responses each replace the previous empty view.
     */
    private fun emptyView() {
        val footView =
            layoutInflater.inflate(
                R.layout.empty_layout,
                null
            )
        footView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        val footText = footView.findViewById<TextView>(R.id.tv)
        footView.findViewById<ImageView>(R.id.iv).setImageResource(R.drawable.img_empty)
        footText.text = "暂无相关内容"
        listAdapter.setEmptyView(footView)
    }

    /**
     * 加载专题列表
     */
    private fun special() {
        retrofitApi.special(SPUtils.getToken(this), SPUtils.getUser(this).id)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<SpecialListBean>(this) {
                override fun onSuccess(data: SpecialListBean?) {

                    followList.clear()
                    // The `!!` throws if the response, its `data` or `follow_list` is null. Once
                    // it passes, `data` is smart-cast, which lets the code below read
                    // `data.data.list` without null checks.
                    followList.addAll(data?.data?.follow_list!!)
                    // With no followed specials, both the row and its heading are hidden so no
                    // empty strip is left on screen.
                    if (followList.size == 0) {
                        binding.tvFollow.visibility = View.GONE
                        binding.rvFollow.visibility = View.GONE
                    } else {
                        binding.tvFollow.visibility = View.VISIBLE
                        binding.rvFollow.visibility = View.VISIBLE
                    }
                    followAdapter.notifyDataSetChanged()

                    list.clear()
                    list.addAll(data.data.list)
                    // An empty result hides the list heading and shows the empty view instead of
                    // leaving a blank list.
                    if (list.size == 0) {
                        binding.tvList.visibility = View.GONE
                        emptyView()
                    } else {
                        binding.tvList.visibility = View.VISIBLE
                    }
                    listAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * 专题关注
     */
    private fun specialFollow(special_id: String, type: String) {
        retrofitApi.specialFollow(SPUtils.getToken(this), special_id, SPUtils.getUser(this).id, type)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(this) {
                override fun onSuccess(data: BaseData?) {
                    // Fetches both lists again instead of changing one row, so the follow row and
                    // the status in the main list stay in step with the server.
                    special()
                }
            })
    }

    companion object {
        /**
         * Needs only a `Context`, because the screen loads all of its data itself once it starts.
         */
        fun start(context: Context) {
            context.startActivity<SpecialListActivity>()
        }
    }


}
