/*
 * View contract the MVP presenter calls back into with the material's status, the results of
 * progress submission, the last watched position and the outcome of the watermark queue
 * submission.
 */
package com.teldatro.train.player.callback

import com.teldatro.ui.base.mvp.view.MvpView

interface IMaterialDetailNewView : MvpView {
    fun getMaterialStatus(status: String, isDownload: Int, screenshotProhibit: Int)
    fun sendProgressSuccess(success: Boolean, isRealPause: Boolean, newSessionId: Int, viewTime: Int, lastTime: Int)
    fun getLastTime(readTimes: Int, lastTime: Int, maxTime: Int)
    fun onSubmitWaterMarkQueue(success: Boolean)
}
