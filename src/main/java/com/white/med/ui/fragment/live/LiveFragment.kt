package com.white.med.ui.fragment.live

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.white.med.R
import com.white.med.base.BaseFragment
import com.white.med.databinding.FragmentLiveBinding
import com.white.med.ui.activity.live.LiveActivity
import com.white.med.ui.activity.screen.ScreenActivity
import com.white.med.ui.fragment.home.adapter.ViewPagerAdapter
import com.white.med.util.onClick

/**
 * 直播: live and upcoming broadcasts, then replays. The children cast parentFragment to this class,
 * so they live on childFragmentManager.
 */
class LiveFragment : BaseFragment<FragmentLiveBinding>() {

    companion object {
        fun newInstance(departmentId: String, livePos: Int): LiveFragment {
            val fragment = LiveFragment()
            val bundle = Bundle()
            bundle.putString("department_id", departmentId)
            bundle.putInt("live_pos", livePos)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val tabList = arrayListOf("直播", "回放")
    private var departmentId = ""

    override fun getLayoutId(): Int = R.layout.fragment_live

    override fun initView() {
        departmentId = arguments?.getString("department_id") ?: ""
        val livePos = arguments?.getInt("live_pos") ?: 0
        binding.tvTitle.text = "直播"
        binding.btnOpenLive.visibility = View.GONE
        val fragments: List<Fragment> = listOf(LivingFragment.newInstance(departmentId), LivedFragment.newInstance(departmentId))
        binding.vpLive.adapter = ViewPagerAdapter(childFragmentManager, fragments, tabList)
        binding.tabLayout.setViewPager(binding.vpLive, tabList.toTypedArray())
        binding.tabLayout.setCurrentTab(livePos)
    }

    override fun event() {
        // The current tab goes along so ScreenActivity can bring the user back to it.
        binding.ivScreen.onClick {
            ScreenActivity.start(requireContext(), binding.vpLive.currentItem, ArrayList(departmentId.split(",").filter { it.isNotEmpty() }))
        }
        binding.btnOpenLive.onClick { LiveActivity.start(requireContext()) }
    }

    /**
     * The lists report push_state; only users allowed to broadcast see the start button.
     */
    fun showOpenLive(open: Boolean) {
        if (view == null) return
        binding.btnOpenLive.visibility = if (open) View.VISIBLE else View.GONE
    }
}
