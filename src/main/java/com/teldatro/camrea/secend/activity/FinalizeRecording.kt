package com.teldatro.camrea.secend.activity

import androidx.camera.video.VideoRecordEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The end of a video recording of CameraV2Activity: the recorded video is copied into the app's
 * storage (CaptureVideoSaver), off the main thread.
 */
internal suspend fun finalizeRecording(activity: CameraV2Activity, event: VideoRecordEvent) {
    withContext(Dispatchers.IO) {
        CaptureVideoSaver(activity, event).save()
    }
}
