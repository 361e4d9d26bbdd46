/*
 * Shows a waiting dialog, pauses 500 ms, then merges the recorded video.
 */
package com.oblaria.cameraview

import kotlinx.coroutines.delay

internal suspend fun CameraCruiseActivity.startTraditionalRecordingAfterDelay() {
    startDialog(getString(R.string.edit_video_waiting))
    delay(500)
    mergeImage(mRecorderVideoPath, videoTime / 1000)
}
