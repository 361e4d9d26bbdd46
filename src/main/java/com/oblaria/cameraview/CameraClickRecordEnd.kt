/*
 * Shows the waiting dialog, waits 500 ms, then merges the recorded video, returning early if its
 * path is null.
 */
package com.oblaria.cameraview

import kotlinx.coroutines.delay

suspend fun CameraClickActivity.recordEnd() {
    startDialog(getString(R.string.edit_video_waiting))
    delay(500)
    mergeImage(mRecorderVideoPath ?: return)
}
