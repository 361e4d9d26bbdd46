/*
 * Waits one second, then passes the recorded video's thumbnail and path to the capture layout, if
 * one is set.
 */
package com.oblaria.cameraview

import com.oblaria.cameraview.util.VideoThumbUtils
import kotlinx.coroutines.delay

internal suspend fun CameraCruiseActivity.mergeImageComplete(){
    delay(1000)
    mCaptureLayout?.setChooseVideo(
        this,
        VideoThumbUtils.getThumbnail(this,mRecorderVideoPath),
        mRecorderVideoPath
    )
}
