/*
 * Closes the activity after a back press. Before closing, it either refreshes the floating
 * progress window or clears the drag cruise state.
 */
package com.teldatro.lib_patrol_shop.activity

import android.text.TextUtils
import androidx.core.app.ActivityCompat
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils

/**
 * CruiseRemoteChangeActivity-Kotlin
 * 按返回键后,通知float窗口
 */
internal fun CruiseRemoteChangeActivity.finishAfterBackClick() {
    val progress = if (isSimpleMode) {
        binding?.bottomDockerView?.getProgress()
    } else {
        binding?.cruiseVideoStaticsView?.getProgress()
    }
    // Null or empty progress, or an expired task, leads to clearing.
    if (!TextUtils.isEmpty(progress) && !isTaskExpire) {
        notifyProgressFloatWindow()
    } else {
        CruiseSimpleUtils.clearDragCruise(this)
    }
    ActivityCompat.finishAfterTransition(this)
}
