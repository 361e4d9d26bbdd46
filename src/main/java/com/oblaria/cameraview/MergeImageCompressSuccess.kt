/*
 * Suspends for one second, then hands the capture layout, when set, a thumbnail and the path of
 * the recorded video.
 */
package com.oblaria.cameraview

import com.oblaria.cameraview.util.VideoThumbUtils
import kotlinx.coroutines.delay

internal suspend fun CameraCruiseActivity.mergeImageCompressSuccess(){
    delay(1000)
    mCaptureLayout?.setChooseVideo(
        this,
        VideoThumbUtils.getThumbnail(this,mRecorderVideoPath),
        mRecorderVideoPath
    )
}
