// Adapter over the served jzvd 7.7.0, not a stand-in: JzvdStd.setPlayCallback, which it lacks, as a same-package extension for this caller.
package com.white.med.ui.activity.video_details

import cn.jzvd.JzvdStd
import com.white.med.ui.activity.live.setPlayCallback as playCallback

fun JzvdStd.setPlayCallback(callback: (Long) -> Unit) = playCallback(callback)
