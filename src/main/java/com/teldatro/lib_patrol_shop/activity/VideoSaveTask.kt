/*
 * Copies a finished recording's output URI into app storage through ImageUtils, logging the source
 * and resulting URIs.
 */
package com.teldatro.lib_patrol_shop.activity

import android.net.Uri

import androidx.camera.video.VideoRecordEvent

import com.teldatro.camrea.secend.utils.ImageUtils
import com.socks.library.KLog

internal class VideoSaveTask(
    private val activity: CruiseShopSignActivity,
    private val event: VideoRecordEvent
) {
    fun run() {
        // Only a Finalize event works here; any other event makes this cast throw.
        KLog.d(activity.TAG, (event as VideoRecordEvent.Finalize).outputResults.outputUri)
        val uri: Uri? = ImageUtils.saveVideoToAppStorage(
            activity,
            (event as VideoRecordEvent.Finalize).outputResults.outputUri
        )
        KLog.d(activity.TAG, "视频保存成功 -->$uri")
    }
}
