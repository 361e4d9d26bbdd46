/*
 * Lists the playback control a presenter exposes over one player: surface and listener setup,
 * stream results, snapshots, recording, audio, player groups and shutdown.
 */
package com.lc.media.components.base

import android.view.Surface

import com.lorreno.lcsdk.Data.AnalysisData

interface IBasePresenter {

    fun setSurface(surface: Surface?)

    /**
     * 刷新surfaceview
     */
    fun refreshPlayView()

    fun setPlayListener(listener: BasePlayListener)

    fun setEnableHWDecode(isEnable: Boolean): Boolean

    fun setResult(pullStreamResult: AnalysisData.PullStreamResult)

    fun errorPlay()

    fun setRequestId(requestId: String)

    /**
     * Defaults declared here are inherited by overrides, which cannot declare their own.
     */
    fun snapPic(filePath: String,isCallback: Boolean = true): Boolean

    fun renderChildView(surface: Surface, bEnable: Boolean)

    fun setAutoTrackUIView(surface: Surface?): Boolean

    fun setMutiWindowAutoTrackEnable( isEnable: Boolean, trackType: Int, surface: Surface?, senceType: Int): Boolean

    fun setPickRegion(centerX: Int, centerY: Int, xSize: Int, ySize: Int)

    /**
     * The implementation in this document returns true without restarting if a recording is
     * already running.
     */
    fun startRecord(filePath: String): Boolean

    fun playAudio(isCallback: Boolean = true): Boolean

    fun stopAudio(isCallback: Boolean = true): Boolean

    fun isRecording(): Boolean

    fun stopRecord()

    fun onDestory()

    fun stopPlay(isKeepLastFrame: Boolean = false,isCallback: Boolean = true)

    fun stopPlayAsync(isKeepLastFrame: Boolean = false, isCallback: Boolean = true)

    fun addPlayerGroup(groupHandle: Long, isReference: Boolean)

    fun delFromPlayGroup()

    fun setSEnhanceMode(noiseLevel: Int): Boolean

}
