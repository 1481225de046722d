/*
 * Builds the personal-center screen: a header with avatar, name and follow and fan counts, a
 * banner, a fixed menu of screens and an unread-message dot. Each resume rereads the IM unread
 * total and then either requests the user center or resets the header to guest values. The loaded
 * user is kept in a field that the menu lambdas and header clicks read only when tapped, and every
 * tap passes through gate.
 */
package com.white.med.ui.fragment.mine

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.white.med.R
import com.white.med.base.BaseFragment
import com.white.med.databinding.FragmentMineBinding
import com.white.med.net.BaseSubscribe
import com.white.med.net.RxUtil
import com.white.med.ui.activity.certification.CertificationActivity
import com.white.med.ui.activity.doctor_details.DoctorDetailsActivity
import com.white.med.ui.activity.login.LoginActivity
import com.white.med.ui.activity.mine_feedback.MineFeedbackActivity
import com.white.med.ui.activity.mine_follow_fans.FollowFansActivity
import com.white.med.ui.activity.mine_info.MineInfoActivity
import com.white.med.ui.activity.mine_report.MineReportActivity
import com.white.med.ui.activity.mine_set.MineSetActivity
import com.white.med.ui.activity.modify_pass.ModifyPassActivity
import com.white.med.ui.activity.news.NewsActivity
import com.white.med.ui.activity.s_r_c.SpActivity
import com.white.med.ui.activity.s_r_c.SrcActivity
import com.white.med.ui.activity.web.WebViewActivity
import com.white.med.util.GlideUtil
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.isCheckLogin
import com.white.med.util.onClick

/**
 * 我的: users/api/center fills the header and banner; every entry needs a token, and a guest is sent
 * to LoginActivity instead.
 */
class MineFragment : BaseFragment<FragmentMineBinding>() {

    companion object {
        fun newInstance(): MineFragment = MineFragment()
    }

    /**
     * Null until a usersCenter response arrives, and reset to null by showGuest; the lambdas in
     * menu read it at tap time, so they pass "" as mobile before the first load.
     */
    private var user: MineBean.Data.User? = null
    /**
     * Last value given to showUnreadDot, kept so initView can apply it once the binding exists.
     */
    private var unread = false

    /** Menu titles and their screens, in display order. */
    private val menu: List<Pair<String, (Context) -> Unit>> = listOf(
        "个人资料" to { c: Context -> MineInfoActivity.start(c) },
        "我的收藏" to { c: Context -> SrcActivity.start(c, 0, "我的收藏") },
        "我的点赞" to { c: Context -> SrcActivity.start(c, 1, "我的点赞") },
        "浏览记录" to { c: Context -> SrcActivity.start(c, 2, "浏览记录") },
        "我的发布" to { c: Context -> SpActivity.start(c, 1, "我的发布") },
        "我的举报" to { c: Context -> MineReportActivity.start(c) },
        "医生认证" to { c: Context -> CertificationActivity.start(c, user?.mobile ?: "") },
        "修改密码" to { c: Context -> ModifyPassActivity.start(c) },
        "设置" to { c: Context -> MineSetActivity.start(c, user?.mobile ?: "") },
        "意见反馈" to { c: Context -> MineFeedbackActivity.start(c, user?.mobile ?: "") }
    )

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = MenuAdapter()
        // Applies a dot state that was set before the view was created.
        showUnreadDot(unread)
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, so the dot follows messages read on other screens.
        showUnreadDot(ConversationManagerKit.getInstance().unreadTotal > 0)
        // Runs on every resume, so signing in or out elsewhere shows here on return.
        if (isCheckLogin(requireContext())) usersCenter() else showGuest()
    }

    override fun event() {
        // The id comes from the loaded user and is "" if no response has arrived yet.
        binding.ivHead.onClick { gate { DoctorDetailsActivity.start(it, user?.id?.toString() ?: "", true) } }
        binding.tvName.onClick { gate { DoctorDetailsActivity.start(it, user?.id?.toString() ?: "", true) } }
        binding.myFollow.onClick { gate { FollowFansActivity.start(it, 0) } }
        binding.myFans.onClick { gate { FollowFansActivity.start(it, 1) } }
        binding.ivNews.onClick { gate { NewsActivity.start(it) } }
    }

    /** Runs the action when signed in, otherwise opens the login screen. */
    private fun gate(action: (Context) -> Unit) {
        // Returns without acting when the fragment is detached and has no context.
        val c = context ?: return
        if (isCheckLogin(c)) action(c) else LoginActivity.start(c)
    }

    /**
     * Shows or hides the unread-message dot. MainActivity may call this before the view exists, so
     * the value is kept and applied in initView.
     */
    fun showUnreadDot(show: Boolean) {
        unread = show
        if (view == null) return
        binding.redNot.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showGuest() {
        user = null
        binding.tvName.text = "点击登录"
        binding.followNum.text = "0"
        binding.fansNum.text = "0"
        // A colour resource fills the avatar in place of a photo.
        binding.ivHead.setImageResource(R.color.g_9)
        binding.banner.visibility = View.GONE
    }

    private fun usersCenter() {
        retrofitApi.usersCenter(SPUtils.getToken(context))
            .compose(RxUtil.compose())
            .subscribe(object : BaseSubscribe<MineBean>(context) {
                override fun onSuccess(data: MineBean?) {
                    // The response can arrive after the view is destroyed, and touching binding
                    // then would fail.
                    if (view == null) return
                    val bean = data?.data ?: return
                    user = bean.user
                    // Falls back to the nickname when realname is empty.
                    binding.tvName.text = if (stringIsEmpty(bean.user.realname)) bean.user.nickname else bean.user.realname
                    binding.followNum.text = bean.user.concern
                    binding.fansNum.text = bean.user.fans
                    GlideUtil.getInstance().setHeadPic(context, bean.user.avatar_url, binding.ivHead, null)
                    // A null banner list becomes empty, which hides the banner in initBanner.
                    initBanner(bean.center_banner ?: listOf())
                }
            })
    }

    private fun initBanner(bannerData: List<MineBean.Data.CenterBanner>) {
        binding.banner.visibility = if (bannerData.isEmpty()) View.GONE else View.VISIBLE
        // Autoplay runs only with two or more images; with one image the banner stays still.
        binding.banner.setAutoPlayAble(bannerData.size > 1)
        binding.banner.setData(R.layout.item_banner, bannerData.map { it.image_url }, null)
        // position indexes the same bannerData list that was passed to setData, so the two stay
        // aligned. An entry with an empty url ignores the tap.
        binding.banner.setDelegate { _, _, _, position ->
            if (stringIsEmpty(bannerData[position].url)) return@setDelegate
            WebViewActivity.start(context, bannerData[position].title, bannerData[position].url, 4)
        }
        // model is one of the image_url strings given to setData.
        binding.banner.setAdapter { _, itemView, model, _ ->
            GlideUtil.getInstance().setPic(context, model.toString(), itemView.findViewById<ImageView>(R.id.iv_banner), null)
        }
    }

    /**
     * Rows are plain TextViews built in code, one for each entry of menu in the same order; a tap
     * runs that entry's lambda through gate.
     */
    private inner class MenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val tv = TextView(parent.context)
            // Converts 16dp to pixels for the row padding.
            val pad = UsedUtil.dip2px(parent.context, 16F)
            tv.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tv.setPadding(pad, pad, pad, pad)
            tv.textSize = 15F
            tv.gravity = Gravity.CENTER_VERTICAL
            return object : RecyclerView.ViewHolder(tv) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = menu[position].first
            // Reads adapterPosition when the row is tapped rather than the bound position, so the
            // row opens whatever entry it holds at that moment.
            holder.itemView.onClick { gate(menu[holder.adapterPosition].second) }
        }

        override fun getItemCount(): Int = menu.size
    }
}
