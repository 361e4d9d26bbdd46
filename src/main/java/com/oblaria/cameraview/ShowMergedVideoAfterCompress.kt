package com.oblaria.cameraview

import com.oblaria.cameraview.util.VideoThumbUtils
import kotlinx.coroutines.delay

internal suspend fun CameraTempdbActivity.showMergedVideoAfterCompress() {
    // Show the compressed video in the capture layout after a short delay
    delay(1000)
    // Throws if mCaptureLayout is null. The thumbnail and the video both come from
    // mRecorderVideoPath.
    mCaptureLayout!!.setChooseVideo(this@showMergedVideoAfterCompress,
        VideoThumbUtils.getThumbnail(this@showMergedVideoAfterCompress, mRecorderVideoPath), mRecorderVideoPath
    )
}
