package com.teldatro.libtask.activity

import androidx.camera.video.VideoRecordEvent

import com.teldatro.camrea.secend.utils.FilePathUtils

class CaptureFinalizeHandler(
    private val activity: CameraActivity,
    private val event: VideoRecordEvent,
) {
    fun handle() {
        // Throws ClassCastException unless the caller passes only Finalize events.
        val finalize = event as VideoRecordEvent.Finalize
        val path = FilePathUtils.getFilePathByUri(activity, finalize.outputResults.outputUri)
        // A URI that resolves to no file path skips the merge.
        path?.let { activity.mergeImage(it) }
    }
}
