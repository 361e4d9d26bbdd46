/*
 * Inside a coroutine, waits 30 seconds, then closes the activity's dialog and stops the file-write
 * observer, in that order.
 */
package com.teldatro.libtask.activity

import kotlinx.coroutines.delay

class MergeImageCompleteTask(
    private val activity: CameraActivity,
    private val observer: CameraActivity.FileWriteObserver,
) {
    suspend fun execute() {
        try {
            delay(1000 * 30);
            activity.closeDialog();
            observer.stopWatching();
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
