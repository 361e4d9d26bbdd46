/*
 * Runs when an FFmpegUtil job ends: completion or failure dismisses the progress dialog, and only
 * completion passes the final video path, gif path and duration to the grid view.
 */
package com.teldatro.widget

import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.teldatro.widget.dialog.SweetAlertDialog

internal class GetGifAndSetVideoCallback(private val pDialog: SweetAlertDialog,
                                         private val view: WorkCircleGridView,
                                         private val finalPath: String,
                                         private val gifpath: String,
                                         private val duration: Long) : FFmpegUtil.Callback {

    override fun onStart() {

    }

    override fun onProgress(progress: Float) {

    }

    /**
     * Integer division truncates, so a duration of 2500 reaches initVideo as 2.
     */
    override fun onComplete() {
        pDialog.dismiss()
        // duration is in milliseconds, initVideo expects seconds
        view.initVideo(finalPath, gifpath, (duration / 1000).toInt())
    }


    override fun onFailure() {
        pDialog.dismiss()
    }
}
