/*
 * Shows a home screen with a banner carousel, a horizontal department list, a horizontal case list
 * and a paged vertical article list, all filled from one homeIndex request. initView builds the
 * three adapters over lists the fragment owns. event then wires clicks and pull-to-refresh, and it
 * dereferences those lateinit adapters, so initView has to run before it. homeIndex is called on
 * resume, refresh and load-more using the shared page counter, and its success handler rewrites
 * every list. Like and follow actions send a request first, and change the local item and redraw
 * its row only once the server reports success.
 */
package com.white.med.ui.fragment.home

import android.app.Dialog
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.white.med.R
import com.white.med.base.BaseFragment
import com.white.med.databinding.FragmentNewHomeBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.article_case_details.ArticleCaseDetailsActivity
import com.white.med.ui.activity.article_case_details.ArticleCaseListActivity
import com.white.med.ui.activity.factory_details.FactoryDetailsActivity
import com.white.med.ui.activity.guide_clinical.GuideAndClinicalActivity
import com.white.med.ui.activity.login.LoginActivity
import com.white.med.ui.activity.popularity.AllPopularActivity
import com.white.med.ui.activity.search.SearchActivity
import com.white.med.ui.activity.special.SpecialListActivity
import com.white.med.ui.activity.survey_visit.SurveyAndVisitActivity
import com.white.med.ui.activity.web.WebViewActivity
import com.white.med.ui.activity.post.PostActivity
import com.white.med.ui.fragment.home.adapter.HaoWenAdapter
import com.white.med.ui.fragment.home.adapter.PopularAdapter
import com.white.med.ui.fragment.home.adapter.SelectedAdapter
import com.white.med.ui.fragment.home.bean.RecommendBean
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.isCheckLogin
import com.white.med.util.onClick
import com.white.med.widget.SpacesItemDecoration
import com.white.med.widget.dialog.PostDialog

class NewHomeFragment : BaseFragment<FragmentNewHomeBinding>() {

    /**
     * Each list is handed to its adapter at construction and then changed in place, followed by a
     * notify call, so these references must stay the same objects; bannerList is not given to an
     * adapter but is refilled on each banner load.
     */
    private val bannerList: MutableList<RecommendBean.IndexBanner> = mutableListOf()
    private val popularList: MutableList<RecommendBean.DepartmentBean> = mutableListOf()
    private val selectedList: MutableList<RecommendBean.CaseRank> = mutableListOf()
    private val haoWenList: MutableList<RecommendBean.ArticleRecommend> = mutableListOf()
    private lateinit var popularAdapter: PopularAdapter
    private lateinit var selectedAdapter: SelectedAdapter
    private lateinit var haoWenAdapter: HaoWenAdapter
    /**
     * Page number sent to homeIndex: 1 means the article list is rebuilt, and larger values mean
     * articles are appended. onLoadMore raises it before the request and onFailed lowers it back.
     */
    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_home
    }

    override fun initView() {
        initPopular()
        initSelected()
        initHaoWen()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume from page 1, so the article list is replaced, not appended to.
        page = 1
        homeIndex()
    }

    override fun event() {
        binding.searchLayout.setOnClickListener {
            SearchActivity.start(context)
        }
        // Each guarded entry point repeats the same rule: when isCheckLogin is false the login
        // screen opens and the target screen is not started.
        onClick(binding.btnSurvey) {
            if (!isCheckLogin(requireContext())) {
                LoginActivity.start(requireContext())
                return@onClick
            }
            SurveyAndVisitActivity.start(requireContext(), 0)
        }

        onClick(binding.btnVisit) {
            if (!isCheckLogin(requireContext())) {
                LoginActivity.start(requireContext())
                return@onClick
            }
            SurveyAndVisitActivity.start(requireContext(), 1)
        }

        onClick(binding.btnSpecial) {
            if (!isCheckLogin(requireContext())) {
                LoginActivity.start(requireContext())
                return@onClick
            }
            SpecialListActivity.start(requireContext())
        }

        onClick(binding.btnGuide) {
            if (!isCheckLogin(requireContext())) {
                LoginActivity.start(requireContext())
                return@onClick
            }
            GuideAndClinicalActivity.start(requireContext(), "2")
        }

        onClick(binding.btnClinical) {
            if (!isCheckLogin(requireContext())) {
                LoginActivity.start(requireContext())
                return@onClick
            }
            GuideAndClinicalActivity.start(requireContext(), "3")
        }

        onClick(binding.ivEdit) {
            if (!isCheckLogin(requireContext())) {
                LoginActivity.start(requireContext())
                return@onClick
            }
            // The dialog's two callbacks open PostActivity with 0 from the article choice and 1
            // from the case choice, and each one dismisses the dialog itself.
            val dialog = PostDialog(requireContext()).posted(object : PostDialog.Listener {
                override fun onArticleListener(dialog: Dialog?) {
                    PostActivity.start(context, 0)
                    dialog?.dismiss()
                }

                override fun onCaseListener(dialog: Dialog?) {
                    PostActivity.start(context, 1)
                    dialog?.dismiss()
                }
            })
            dialog.show()
        }

        binding.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                homeIndex()
                // finishRefresh is not tied to the request's result: it runs straight after
                // homeIndex returns, whatever the response turns out to be.
                refreshLayout.finishRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request, and if the request fails onFailed steps
                // it back. For example, a failed page 3 leaves page at 2, so the next swipe asks
                // for page 3 again.
                ++page
                homeIndex()
                refreshLayout.finishLoadMore()
            }
        })

        onClick(binding.popularMore) {
            AllPopularActivity.start(requireContext())
        }

        // Positions are used directly as indexes into popularList, the list this adapter was built
        // over.
        popularAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.fl_guan -> {
                    if (!isCheckLogin(requireContext())) {
                        LoginActivity.start(context)
                        return@setOnItemChildClickListener
                    }
                    // Flips the follow flag for the request: a current collect_state of "1" sends
                    // "2", and any other value sends "1".
                    val collectState = if (stringIsEquals(popularList[position].collect_state, "1")) {
                        "2"
                    } else {
                        "1"
                    }
                    departmentCollect(popularList[position].id, position, collectState)
                }

                R.id.iv_icon -> {
                    FactoryDetailsActivity.start(context, popularList[position].id)
                }
            }
        }

        onClick(binding.selectedMore) {
            ArticleCaseListActivity.start(requireContext(), 1)
        }

        // The second argument here is 1, and 0 for articles below; each matches the value passed
        // to ArticleCaseListActivity from the same section's more button.
        selectedAdapter.setOnItemClickListener { adapter, view, position ->
            ArticleCaseDetailsActivity.start(context, 1, selectedList[position].id)
        }

        onClick(binding.haoWenMore) {
            ArticleCaseListActivity.start(requireContext(), 0)
        }

        haoWenAdapter.setOnItemClickListener { adapter, view, position ->
            ArticleCaseDetailsActivity.start(context, 0, haoWenList[position].id)
        }

        // Login is checked before the view id, so any child click from a logged-out user opens the
        // login screen, even one that is not the like button.
        haoWenAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!isCheckLogin(requireContext())) {
                LoginActivity.start(requireContext())
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.tv_like -> {
                    // The current is_like is passed along, and listLike later uses it to decide
                    // which way to toggle.
                    articleLike(haoWenList[position].is_like, haoWenList[position].id, position)
                }
            }
        }
    }

    /**
     * 初始化Banner
     */
    private fun initBanner(bannerData: MutableList<RecommendBean.IndexBanner>) {
        // bannerList is refilled from the argument, and the URL list built from it is what the
        // banner shows; the model given to setAdapter is one of those URL strings.
        bannerList.clear()
        bannerList.addAll(bannerData)
        val list: MutableList<String> = mutableListOf()
        for (i in bannerList.indices) {
            list.add(bannerList[i].image_url)
        }
        // Autoplay is turned off for zero or one image, since there is nothing to rotate to.
        binding.banner.setAutoPlayAble(list.size > 1)
        binding.banner.setData(R.layout.item_banner, list, null)
        // Clicks read bannerData, the list passed to this call, and skip entries whose url is
        // empty; otherwise the title and url go to WebViewActivity.
        binding.banner.setDelegate { banner, itemView, model, position ->
            if (stringIsEmpty(bannerData[position].url)) return@setDelegate
            WebViewActivity.start(context, bannerData[position].title, bannerData[position].url, 4)
        }
        binding.banner.setAdapter { banner, itemView, model, position ->
            val iv = itemView.findViewById<ImageView>(R.id.iv_banner)
            GlideUtil.getInstance().setPic(context, model.toString(), iv, null)
        }
    }

    /**
     * 初始化人气列表
     */
    private fun initPopular() {
        popularAdapter = PopularAdapter(popularList)
        // Horizontal list whose item decoration adds 15 dp of spacing, converted to pixels by
        // dip2px.
        binding.rvPopular.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvPopular.addItemDecoration(SpacesItemDecoration(UsedUtil.dip2px(context, 15f), 2))
        binding.rvPopular.adapter = popularAdapter
    }

    /**
     * 初始化精选病案
     */
    private fun initSelected() {
        selectedAdapter = SelectedAdapter(selectedList)
        binding.rvSelected.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvSelected.addItemDecoration(SpacesItemDecoration(UsedUtil.dip2px(context, 15f), 2))
        binding.rvSelected.adapter = selectedAdapter
    }

    /**
     * 初始化好文推荐
     */
    private fun initHaoWen() {
        haoWenAdapter = HaoWenAdapter(haoWenList)
        binding.baseRecycler.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.baseRecycler.recyclerView.addItemDecoration(SpacesItemDecoration(UsedUtil.dip2px(requireContext(), 10f), RecyclerView.VERTICAL))
        binding.baseRecycler.recyclerView.adapter = haoWenAdapter
    }

    /**
     * 首页信息
     */
    private fun homeIndex() {
        // The token and page are read when the request is built. onSuccess reads page again when
        // the response arrives, to decide whether to clear the articles.
        retrofitApi.homeIndex(SPUtils.getToken(context), page)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<RecommendBean>(context) {
                override fun onSuccess(data: RecommendBean?) {
                    val result = data?.data
                    // data and index_banner are required here: the !! operators throw if the
                    // response or its banner list is null, before any list is touched.
                    initBanner(result?.index_banner!!)

                    // Departments and cases are replaced on every response, including load-more
                    // pages, while articles are cleared only on page 1. For example, page 2
                    // replaces the department row with page 2's department_list and appends its
                    // articles.
                    popularList.clear()
                    selectedList.clear()
                    if (page == 1) haoWenList.clear()

                    popularList.addAll(result!!.department_list)
                    // Each section's group is hidden when its list is empty after the update, and
                    // shown otherwise.
                    if (popularList.size == 0) {
                        binding.groupPopular.visibility = View.GONE
                    } else {
                        binding.groupPopular.visibility = View.VISIBLE
                    }
                    popularAdapter.notifyDataSetChanged()

                    selectedList.addAll(result.case_rank)
                    if (selectedList.size == 0) {
                        binding.groupSelected.visibility = View.GONE
                    } else {
                        binding.groupSelected.visibility = View.VISIBLE
                    }
                    selectedAdapter.notifyDataSetChanged()

                    haoWenList.addAll(result.article_recommend)
                    if (haoWenList.size == 0) {
                        binding.groupHaoWen.visibility = View.GONE
                    } else {
                        binding.groupHaoWen.visibility = View.VISIBLE
                    }
                    haoWenAdapter.notifyDataSetChanged()
                }

                override fun onFailed(s: String?) {
                    super.onFailed(s)
                    // Page 1 is never lowered, so after a failed first load the next request asks
                    // for page 1 again.
                    if (page > 1) {
                        --page
                    }
                }
            })
    }

    /**
     * 点赞/取消点赞
     */
    private fun articleLike(isLike: String, id: String, position: Int) {
        // The server call carries only the article id; the like direction is worked out locally in
        // listLike after success.
        retrofitApi.articleLike(SPUtils.getToken(context), id)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(context) {
                override fun onSuccess(data: BaseData?) {
                    listLike(isLike, position)
                }
            })
    }

    /**
     * 列表点赞
     */
    private fun listLike(isLike: String, position: Int) {
        // The direction comes from the isLike captured at click time: "0" becomes "1", and
        // anything else becomes "0".
        haoWenList[position].is_like = if (stringIsEquals(isLike, "0")) {
            "1"
        } else {
            "0"
        }
        // The count moves with the new flag: is_like "0" with likes "5" becomes "1" and "6", and
        // unliking from "6" gives "5". likes must parse as an Int.
        haoWenList[position].likes = if (stringIsEquals(haoWenList[position].is_like, "0")) {
            (haoWenList[position].likes.toInt() - 1).toString()
        } else {
            (haoWenList[position].likes.toInt() + 1).toString()
        }
        haoWenAdapter.notifyItemChanged(position)
    }

    /**
     * 收藏科室/取消收藏
     */
    private fun departmentCollect(id: String, position: Int, collectState: String) {
        // collectState is the value chosen in the click handler, and it is stored on the item only
        // after the server reports success.
        retrofitApi.departmentCollect(SPUtils.getToken(context), id, collectState)
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<BaseData>(context) {
                override fun onSuccess(data: BaseData?) {
                    setCollectState(position, collectState)
                }
            })
    }

    /**
     * 设置收藏/取消
     */
    private fun setCollectState(position: Int, collectState: String) {
        // Only the row at position is redrawn, not the whole list.
        popularList[position].collect_state = collectState
        popularAdapter.notifyItemChanged(position)
    }

    companion object {
        /**
         * Factory with no arguments: the fragment's lists start empty and are filled by homeIndex
         * on resume.
         */
        fun newInstance(): NewHomeFragment {
            return NewHomeFragment()
        }
    }
}
