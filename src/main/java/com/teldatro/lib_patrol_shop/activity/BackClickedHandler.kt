/*
 * On back press, reads the progress text of whichever view the mode shows. A value of "0/0" or an
 * expired task counts as a normal finish and clears the drag state; anything else shows the
 * progress float window. The activity then finishes on the main thread.
 */
package com.teldatro.lib_patrol_shop.activity

import androidx.lifecycle.lifecycleScope

import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BackClickedHandler(private val activity: CruiseShopChangeActivity) {
    fun run() {
        val isNormalFinish: Boolean
        val s = if (activity.isSimpleMode) {
            activity.binding.bottomDockerView.progress
        } else {
            activity.binding.cruiseStaticsView.progress
        }
        if (s == "0/0" || activity.isTaskExpire) {
            isNormalFinish = true
        } else {
            // 显示通知
            activity.notifyProgressFloatWindow()

            isNormalFinish = false
        }

        if (isNormalFinish) {
            CruiseSimpleUtils.clearDragCruise(activity)
        }

        activity.lifecycleScope.launch(Dispatchers.Main) {
            if (activity.checkType == 0) {
                activity.cruiseShopFragment?.doCheckLocation(true)
                // With checkType 0, location is re-checked and the code waits five seconds before
                // finishing.
                delay(5000)
            }

            activity.finish()
        }
    }
}
