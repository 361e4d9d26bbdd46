/*
 * Resolves the file path of a finished video recording from its output URI and hands it to the
 * activity's mergeImage step; a path that fails to resolve does nothing.
 */
package com.teldatro.libtask.activity

import androidx.camera.video.VideoRecordEvent

import com.teldatro.utils.FileUtils

class CaptureFinalizeHandler(
    private val activity: CameraActivity,
    private val event: VideoRecordEvent,
) {
    fun handle() {
        val finalize = event as VideoRecordEvent.Finalize
        val path = FileUtils.getPathFromUri(activity, finalize.outputResults.outputUri)
        path?.let { activity.mergeImage(it) }
    }
}
