/*
 * Logs the output URI of a finished CameraX recording, passes it to
 * ImageUtils.saveVideoToAppStorage, and logs the returned value.
 */
package com.teldatro.camrea.secend.activity

import androidx.camera.video.VideoRecordEvent
import com.teldatro.camrea.secend.utils.ImageUtils
import com.socks.library.KLog

internal class CaptureVideoSaver(
    private val activity: CameraV2Activity,
    private val event: VideoRecordEvent
) {

    fun save() {
        // The event must be a Finalize event; any other type throws ClassCastException here.
        KLog.d(activity.TAG,(event as VideoRecordEvent.Finalize).outputResults.outputUri)

        val uri = ImageUtils.saveVideoToAppStorage(activity, (event as VideoRecordEvent.Finalize).outputResults.outputUri)

        KLog.d(activity.TAG,"视频保存成功 -->"+uri)
    }

}
