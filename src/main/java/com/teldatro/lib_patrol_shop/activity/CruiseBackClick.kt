/*
 * On back, notifies the progress float window if progress text exists and the task is unexpired,
 * otherwise clears cruise dragging, then finishes.
 */
package com.teldatro.lib_patrol_shop.activity

import android.text.TextUtils
import androidx.core.app.ActivityCompat

suspend fun CruiseVideoChangeActivity.onBackClickedFinish() {
    if (!TextUtils.isEmpty(binding.cruiseVideoStaticsView.progress) && !isTaskExpire()) {
        notifyProgressFloatWindow()
    } else {
        cruiseShopFragment?.clearDragCruise()
    }
    ActivityCompat.finishAfterTransition(this)
}
