/*
 * Pushes a record list to the download dialog and then to the view model, inside a coroutine bound
 * to the activity's lifecycle scope.
 */
package com.teldatro.lib_patrol_shop.activity

import androidx.lifecycle.lifecycleScope

import com.teldatro.result.RecordBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CruiseDownloadDialogUpdater(private val list: MutableList<RecordBean>, private val activity: CruiseRemoteChangeActivity) :Runnable {
    override fun run() {
        activity.lifecycleScope.launch {
            // Only a dialog that exists and is currently showing receives the list.
            if (activity.mVideoDownloadDialog != null && activity.mVideoDownloadDialog!!.isShowing()) {
                activity.mVideoDownloadDialog?.setData(list)
            }
            withContext(Dispatchers.IO) {
                CruiseVideoDownloadUpdater(list, activity).run()
            }
        }
    }
}
