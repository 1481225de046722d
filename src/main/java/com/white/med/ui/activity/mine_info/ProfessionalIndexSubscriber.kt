/*
 * Replaces MineInfoActivity's cTitleList with the returned CTitleBean data, then hands that data
 * to initTvData.
 */
package com.white.med.ui.activity.mine_info

import com.white.med.net.BaseSubscribe
import com.white.med.ui.activity.certification.CTitleBean

class ProfessionalIndexSubscriber(val activity: MineInfoActivity): BaseSubscribe<CTitleBean>(activity) {
    override fun onSuccess(data: CTitleBean?) {
        activity.cTitleList.clear()
        // Throws on null data after the clear, leaving the list empty.
        activity.cTitleList.addAll(data?.data!!)
        activity.initTvData(data.data)
    }
}
