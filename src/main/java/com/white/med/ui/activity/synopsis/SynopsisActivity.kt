/*
 * Provides a personal-introduction editor that reports the typed text back to the screen that
 * opened it. As the user types, a counter shows the current length. The save button returns the
 * text under the extra key "str" and then closes the screen. Callers open it through start, which
 * does nothing when given a null activity.
 */
package com.white.med.ui.activity.synopsis

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher

import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivitySynopsisBinding
import com.white.med.util.onClick
import com.white.med.util.t

import kotlinx.android.synthetic.main.base_title_layout.*
import kotlinx.android.synthetic.main.activity_synopsis.*

import org.jetbrains.anko.startActivityForResult

/**
 *个人简介
 */
class SynopsisActivity : BaseActivity<ActivitySynopsisBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_synopsis

    override fun getScreenMode(): Int  = 0

    companion object {
        const val requestCode=10010
        const val resultCode=10011
        /**
         * The requestCode argument, not the constant above, is passed to startActivityForResult.
         */
        fun start(context: Activity?, requestCode: Int) {
            if (context != null) {
                context.startActivityForResult<SynopsisActivity>(requestCode)
            }
        }
    }

    override fun initView() {
        tv_title.t("个人简介")
    }

    override fun events() {
        // Closing here skips setResult, so the caller gets RESULT_CANCELED and no text.
        iv_back.onClick { finish() }

        ed_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, so a 12-character text shows 12.
                tv_num.t(s?.length.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        btn_preservation.onClick {
            val data = Intent()
            data.putExtra("str",ed_content.text.toString())
            // Uses the custom resultCode (10011) instead of RESULT_OK, so callers must compare
            // against SynopsisActivity.resultCode.
            setResult(resultCode,data)
            finish()
        }
    }
}
