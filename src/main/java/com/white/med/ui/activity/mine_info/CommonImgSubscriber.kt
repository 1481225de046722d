/*
 * On a successful upload, records the returned id on MineInfoActivity and loads the returned url
 * into its head image.
 */
package com.white.med.ui.activity.mine_info

import com.makeramen.roundedimageview.RoundedImageView
import com.white.med.R
import com.white.med.net.BaseSubscribe
import com.white.med.ui.activity.post.UploadBean
import com.white.med.util.GlideUtil

class CommonImgSubscriber(val activity: MineInfoActivity): BaseSubscribe<UploadBean>(activity) {
    override fun onSuccess(data: UploadBean?) {
        // Throws if the response or its data is null, so the image never loads then.
        activity.urlId = data?.data?.id!!
        GlideUtil.getInstance().setHeadPic(activity, data.data.url, activity.findViewById<RoundedImageView>(R.id.iv_head), null)
    }
}
