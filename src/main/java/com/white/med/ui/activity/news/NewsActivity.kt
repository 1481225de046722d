package com.white.med.ui.activity.news

import android.content.Context
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityNewsBinding
import com.white.med.ui.fragment.news.NewsFragment
import org.jetbrains.anko.startActivity

class NewsActivity : BaseActivity<ActivityNewsBinding>() {


    override fun getLayoutId(): Int = R.layout.activity_news

    override fun getScreenMode(): Int = 0


    override fun initView() {
        // The fragment is added once, here, as the whole content of this screen; a recreated
        // screen keeps the one the fragment manager restored.
        val transaction = supportFragmentManager
                .beginTransaction()
        // newInstance may return null; then nothing is added and an empty transaction is
        // committed.
        if (supportFragmentManager.findFragmentById(R.id.frame_layout) == null) NewsFragment.newInstance()?.let { transaction.add(R.id.frame_layout, it) }
        transaction.commit()
    }

    override fun events() {

    }

    companion object {
        fun start(context: Context) {
            context.startActivity<NewsActivity>()
        }
    }
}
