/*
 * Runs the settings screen, which shows and clears the cache size, shares or copies the app's
 * download link, opens feedback, and handles account deletion and logout. initView reads the phone
 * extra before events wires the click handlers, so the feedback screen gets a filled-in phone.
 * Deleting the account and logging out both show a CurrencyDialog first. Once the server or the IM
 * logout succeeds, both end in logOut, which clears the session state held in UserInfo and
 * SPUtils.
 */
package com.white.med.ui.activity.mine_set

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.white.med.R
import com.white.med.base.BaseActivity
import com.white.med.databinding.ActivityMineSetBinding
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.net.RetrofitUtil
import com.white.med.net.RxUtil
import com.white.med.ui.activity.login.LoginActivity
import com.white.med.ui.activity.login.UserInfo
import com.white.med.ui.activity.mine_feedback.MineFeedbackActivity
import com.white.med.ui.fragment.home.bean.HomeEB
import com.white.med.util.SPUtils
import com.white.med.util.UsedUtil
import com.white.med.util.WxShareUtils
import com.white.med.util.onClick
import com.white.med.util.t
import com.white.med.widget.dialog.CurrencyDialog
import com.white.med.widget.dialog.ShareDialog
import kotlinx.android.synthetic.main.base_title_layout.*
import kotlinx.android.synthetic.main.activity_mine_set.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

class MineSetActivity : BaseActivity<ActivityMineSetBinding>() {
    companion object{
        /**
         * Puts the phone under the key "phone", which initView reads back; with a null context
         * nothing is started.
         */
        fun start(context: Context? , phone : String){
            context?.startActivity<MineSetActivity>("phone" to phone )
        }
    }

    var phone : String  = ""

    override fun initView() {

        // The non-null assertion throws if the activity is opened without the "phone" extra, that
        // is, by any route other than start.
        phone = intent.getStringExtra("phone")!!

        tv_title.t("系统设置")

        tv_num.t(UsedUtil.getTotalCacheSize(this))
    }

    override fun events() {
        iv_back.onClick { finish() }

        tv_share.onClick { shareDialog() }

        tv_feedback.onClick { MineFeedbackActivity.start(this , phone ) }

        // The size is read again after clearing, so the label shows what is left rather than the
        // old value.
        tv_clear.onClick {
            UsedUtil.clearAllCache(this@MineSetActivity)
            toast("清除成功")
            tv_num.t(UsedUtil.getTotalCacheSize(this@MineSetActivity))
        }

        binding.tvCancel.onClick {
            initCurrencyDialog()
        }

        logOut.onClick { dialog()  }
    }

    private fun initCurrencyDialog() {
        CurrencyDialog.Builder()
            .setContext(this)
            .setContent("是否确认账号注销？")
            .setTvRight("确认")
            .setSureListener {
                // The listener's argument is cast so deleteUser can dismiss this dialog only after
                // the server call succeeds.
                deleteUser(it as CurrencyDialog)
            }
            .build().show()
    }

    private fun shareDialog() {
        ShareDialog(this) .share { dialog, i -> toBitmap(dialog  as ShareDialog , i )  }.show()
    }

    /**
     * Loads the logo bitmap with Glide, then acts on i. The value 2 copies the link to the
     * clipboard, and any other value is passed to WxShareUtils as the share target. The success
     * and failure callbacks do the same work, and failure only drops the thumbnail (null), so
     * sharing still goes ahead. The dialog is dismissed in both cases.
     */
    fun toBitmap(dialog: ShareDialog, i: Int) {
        var bp : Bitmap? = null
        Glide.with(this)
            .asBitmap()
            .load(R.mipmap.share_logo)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bp = resource
                    if (i != 2){
                        WxShareUtils.shareWeb(this@MineSetActivity,
                            i,
                            RetrofitUtil.getInstance().BASE_URL +  "web/code",
                            "白医App",
                            "快来下载吧！",
                            bp)
                    }else{
                        UsedUtil.getCopy(this@MineSetActivity , RetrofitUtil.getInstance().BASE_URL +  "web/code")
                    }
                    dialog.dismiss()
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    if (i != 2){
                        WxShareUtils.shareWeb(this@MineSetActivity,
                            i,
                            RetrofitUtil.getInstance().BASE_URL +  "web/code",
                            "白医App",
                            "快来下载吧！",
                            null)
                    }else{
                        UsedUtil.getCopy(this@MineSetActivity , RetrofitUtil.getInstance().BASE_URL +  "web/code")
                    }
                    dialog.dismiss()
                }
            })
    }

    private fun dialog (){
        CurrencyDialog.Builder()
            .setContext(this)
            .setContent("确认退出登录吗?")
            .setTvRight("确认")
            .setSureListener {
                // The IM session is logged out first, and only its success path runs the shared
                // logOut.
                TUIKit.logout(object : IUIKitCallBack {
                    override fun onSuccess(data: Any?) {
                        logOut(it as CurrencyDialog)
                    }

                    // On IM logout failure the local session is still wiped. Unlike logOut, this
                    // path opens the login screen and finishes every activity instead of posting
                    // HomeEB, and it clears preferences before resetting UserInfo.
                    override fun onError(module: String?, errCode: Int, errMsg: String?) {

                        SPUtils.clear(this@MineSetActivity )
                        LoginActivity.start(this@MineSetActivity)
                        UserInfo.getInstance().token = ""
                        UserInfo.getInstance().userId = ""
                        UserInfo.getInstance().isAutoLogin = false
                        it?.dismiss()
                        ActivityUtils.finishAllActivities()
                        Log.d("logout fail", "$errCode=$errMsg")
                    }
                })

            }
            .build().show()
    }

    private fun deleteUser(dialog: CurrencyDialog){
        // Only onSuccess is overridden here, so the local session and the dialog stay as they are
        // unless the delete request succeeds.
        retrofitApi.deleteuser(SPUtils.getToken(this)).compose(RxUtil.compose()).subscribe(object  : BaseSubscribe<BaseData>(this){
            override fun onSuccess(t: BaseData?) {
                logOut(dialog)
            }
        })
    }

    /**
     * Resets the in-memory user fields, dismisses the dialog and clears the stored preferences. It
     * then posts HomeEB to EventBus subscribers and closes only this activity.
     */
    private  fun logOut(dialog: CurrencyDialog) {
        UserInfo.getInstance().token = ""
        UserInfo.getInstance().userId = ""
        UserInfo.getInstance().isAutoLogin = false
        dialog.dismiss()
        SPUtils.clear(this)
        EventBus.getDefault().post(HomeEB())
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_set
    }

    override fun getScreenMode(): Int {
        return 0
    }
}
