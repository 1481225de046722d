/*
 * Replaces MineInfoActivity's idList with the returned ColumnBean data and passes the same list to
 * initJsonData.
 */
package com.white.med.ui.activity.mine_info

import com.white.med.net.BaseSubscribe
import com.white.med.ui.activity.column.bean.ColumnBean

class GetDataSubscriber(val activity: MineInfoActivity): BaseSubscribe<ColumnBean>(activity) {
    override fun onSuccess(data: ColumnBean?) {
        // Clearing first keeps repeated responses from duplicating entries.
        activity.idList.clear()
        activity.idList.addAll(data?.data!!)
        activity.initJsonData(data.data)
    }
}
