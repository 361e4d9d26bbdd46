/*
 * Shows a waiting dialog, pauses half a second, then merges images using the activity's recorded
 * video path.
 */
package com.oblaria.cameraview

import kotlinx.coroutines.delay

/**
 * 录制时显示等待对话框，延时后合成图片
 */
suspend fun CameraTempdbActivity.waitThenMerge() {
    startDialog(getString(R.string.edit_video_waiting))

    delay(500)
    mergeImage(mRecorderVideoPath)
}
