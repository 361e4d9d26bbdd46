/*
 * Reads the progress text from the introspection or cruise statistics view, depending on
 * isFromIntrospection. It then either asks the activity to show its progress float window or
 * clears the fragment's drag cruise, and finally checks location and finishes the activity.
 */
package com.teldatro.lib_patrol_shop.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CruiseBackClickAction(private val activity: CruiseShopUnionActivity) {

    fun run() {
        val progress = if (activity.isFromIntrospection) {
            activity.binding.introspectionStaticsView.getProgress()
        } else {
            activity.binding.cruiseStaticsView.getProgress()
        }
        // The float window is kept only when some progress exists ("0/0" excluded) and the task
        // has not expired.
        if (progress != "0/0" && !activity.isTaskExpire()) {
            activity.notifyProgressFloatWindow()
        } else {
            activity.cruiseShopFragment?.clearDragCruise()
        }
        // The coroutine runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before the five seconds pass.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.cruiseShopFragment?.doCheckLocation(true)
            delay(5_000)
            activity.finish()
        }
    }
}
