package com.teldatro.lib_patrol_shop.activity

import android.text.TextUtils
import androidx.core.app.ActivityCompat
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * CruiseShopChangeActivity: leaving after the back confirm (the exit dialog's "yes"). A patrol with
 * progress on a task that has not expired is handed to the floating window; otherwise the kept
 * drag patrol state is cleared. The screen closes in both cases (as the remote screen's
 * `finishAfterBackClick`). Runs the view work on the main thread (its caller is on IO).
 */
internal suspend fun exitAfterBackClick(activity: CruiseShopChangeActivity) = withContext(Dispatchers.Main) {
    val progress = if (activity.isSimpleMode) {
        activity.binding.bottomDockerView.getProgress()
    } else {
        activity.binding.cruiseStaticsView.getProgress()
    }
    if (!TextUtils.isEmpty(progress) && !activity.isTaskExpire) {
        activity.notifyProgressFloatWindow()
    } else {
        CruiseSimpleUtils.clearDragCruise(activity)
    }
    ActivityCompat.finishAfterTransition(activity)
}
