// Stand-in for the PictureSelector forResult(OnResultCallbackListener<*>) the caller expects; the served v2.7.3-rc10
// takes OnResultCallbackListener<LocalMedia>, which is what the listeners in this package are.
package com.white.med.ui.activity.certification

import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

@Suppress("UNCHECKED_CAST")
fun PictureSelectionModel.forResult(listener: OnResultCallbackListener<*>) =
    forResult(listener as OnResultCallbackListener<LocalMedia>)
