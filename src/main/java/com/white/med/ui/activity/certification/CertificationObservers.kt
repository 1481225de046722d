package com.white.med.ui.activity.certification

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.white.med.R
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.ui.activity.column.bean.ColumnBean
import com.white.med.ui.activity.login.LoginBean
import com.white.med.ui.activity.login.UserInfo
import com.white.med.ui.activity.post.UploadBean
import com.white.med.ui.activity.recommend_follow.RFActivity
import com.white.med.ui.activity.recommend_follow.bean.RFBean
import com.white.med.widget.GridImageAdapter

/**
 * The chain for both entries: registerTwo -> upload the picked badge (1) and certificates (2, 3) one by one
 * -> auto -> (new registration) recommended departments or login; (certification) result.
 * Every failure closes the wait dialog.
 */
open class CertificationObserver<T : BaseData>(val activity: CertificationActivity, private val success: (T) -> Unit) : BaseSubscribe<T>(activity) {
    override fun onSuccess(data: T) = success(data)

    override fun onFailed(e: String?) {
        super.onFailed(e)
        activity.dismissWait()
    }
}

class GetDataObserver(a: CertificationActivity) : CertificationObserver<ColumnBean>(a, {
    a.idList.clear()
    a.idList.addAll(it.data)
    a.initJsonData(it.data)
})

class ProfessionalIndexObserver(a: CertificationActivity) : CertificationObserver<CTitleBean>(a, {
    a.cTitleList.clear()
    a.cTitleList.addAll(it.data)
    a.initTvData(it.data)
})

// Uploads the next picked image after type (1 the badge, 2 and 3 the certificates); auto() when none is left.
private fun CertificationActivity.uploadAfter(type: Int) {
    val badges = (findViewById<RecyclerView>(R.id.rv_bp).adapter as GridImageAdapter).data.size
    val certificates = (findViewById<RecyclerView>(R.id.rv_qc).adapter as GridImageAdapter).data.size
    val next = (type + 1..3).firstOrNull { if (it == 1) badges > 0 else certificates >= it - 1 }
    if (next == null) auto() else submit(next)
}

// The ids are sent by auto() at the end.
class CommonImgObserver(a: CertificationActivity, type: Int) : CertificationObserver<UploadBean>(a, {
    when (type) {
        1 -> a.breastplateId = it.data.id
        2 -> a.certificateIds = it.data.id
        else -> a.certificateIds += "," + it.data.id
    }
    a.uploadAfter(type)
})

class RegisterTwoObserver(a: CertificationActivity) : CertificationObserver<BaseData>(a, { a.uploadAfter(0) })

// With a password (new registration) go on to recommended departments; otherwise show the result.
class AutoObserver(a: CertificationActivity) : CertificationObserver<BaseData>(a, {
    if (!a.stringIsEmpty(a.pass)) a.getTabData() else {
        a.dismissWait()
        CResultActivity.start(a)
        a.finish()
    }
})

class GetTabDataObserver(a: CertificationActivity) : CertificationObserver<RFBean>(a, {
    if (it.data.isNullOrEmpty()) a.login() else {
        a.dismissWait()
        RFActivity.start(a, a.phone!!, a.pass!!)
        a.finish()
    }
})

class LoginObserver(a: CertificationActivity) : CertificationObserver<LoginBean>(a, { data ->
    UserInfo.getInstance().userId = data.data.user.id
    UserInfo.getInstance().avatar = data.data.user.avatar_url
    UserInfo.getInstance().name = data.data.user.nickname
    TUIKit.login(data.data.user.id, data.data.userSig, object : IUIKitCallBack {
        override fun onSuccess(bean: Any?) {
            a.loginLive(data.data)
        }

        override fun onError(module: String?, errCode: Int, errMsg: String?) {
            Log.d("tUIKit", "imLogin errorCode = $errCode, errorInfo = $errMsg")
            a.dismissWait()
        }
    })
})
