// Adapter over the served PictureSelector v2.7.3-rc10, not a stand-in: the forResult(OnResultCallbackListener<*>) the caller expects; it
// takes OnResultCallbackListener<LocalMedia>, which is what the listeners in this package are.
package com.white.med.ui.activity.certification

import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

@Suppress("UNCHECKED_CAST")
fun PictureSelectionModel.forResult(listener: OnResultCallbackListener<*>) =
    forResult(listener as OnResultCallbackListener<LocalMedia>)
