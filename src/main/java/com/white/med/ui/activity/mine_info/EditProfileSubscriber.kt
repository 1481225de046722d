/*
 * After a profile save succeeds, toasts a saved message, finishes any open DoctorDetailsActivity,
 * then closes MineInfoActivity.
 */
package com.white.med.ui.activity.mine_info

import com.blankj.utilcode.util.ActivityUtils
import com.white.med.net.BaseData
import com.white.med.net.BaseSubscribe
import com.white.med.ui.activity.doctor_details.DoctorDetailsActivity

class EditProfileSubscriber(val activity: MineInfoActivity): BaseSubscribe<BaseData>(activity) {
    override fun onSuccess(data: BaseData?) {
        // The message reads "saved successfully".
        activity.toast("保存成功")
        ActivityUtils.finishActivity(DoctorDetailsActivity::class.java)
        activity.finish()
    }
}
