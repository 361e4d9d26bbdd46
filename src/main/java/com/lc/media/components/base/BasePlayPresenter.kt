/*
 * Wraps one LCSDK_MediaPlayWindow behind the presenter and gesture interfaces, passing most calls
 * straight through and adding listener callbacks and a little state. setPlayListener must run
 * before callbacks can fire, since every notification is skipped while the listener is null.
 * Recording state is filePath plus recordStartTime: startRecord sets both on success, stopRecord
 * reports elapsed seconds and clears them, and isRecording reads filePath. onDestory detaches the
 * listener, uninitialises the player and resets the recording fields.
 */
package com.lc.media.components.base

import android.view.Surface

import com.lorreno.lcsdk.Data.AnalysisData
import com.lorreno.lcsdk.LCSDK_MediaPlayWindow
import com.lorreno.lcsdk.LCSDK_PlayListener

abstract class BasePlayPresenter<T : BasePlayListener> : IBasePresenter,
    IGesturePresenter {

    /**
     * Null before setPlayListener and after onDestory, so each callback is made through a safe
     * call and silently skipped when unset.
     */
    protected var listener: T? = null

    /**
     * Wall-clock milliseconds taken when a recording starts; used only for the duration that
     * stopRecord reports.
     */
    private var recordStartTime: Long = 0
    /**
     * Non-null exactly while a recording started here is running, which is all isRecording checks.
     */
    private var filePath: String? = null

    protected val playManager = LCSDK_MediaPlayWindow()

    @JvmName("playManagerOf")
    protected fun getPlayManager() = playManager

    @JvmName("listenerOf")
    protected fun getListener() = listener

    /**
     * Changed only when playAudio or stopAudio run with isCallback true, so calls with callbacks
     * off leave it unchanged.
     */
    var isAudioOpen = false
        private set

    var subSurface: Surface? = null

    init {
        playManager.setPlayMethod(120, 80, 240, 0)
    }

    override fun setSurface(surface: Surface?) {
        playManager.setSurface(surface)
    }

    override fun refreshPlayView() {
        playManager.refreshPlayView()
    }

    override fun setPlayListener(listener: BasePlayListener) {
        // The cast to T is unchecked and erased, so a wrong subtype fails only later where T's
        // members are used; the cast to LCSDK_PlayListener is checked and throws
        // ClassCastException at once.
        this.listener = listener as T
        playManager.setListener(listener as LCSDK_PlayListener)
    }

    override fun getPlayScale(): Float {
        return playManager.scale
    }

    override fun doTranslateEnd(): Boolean {
        return playManager.doTranslateEnd()
    }

    override fun doTranslateBegin(): Boolean {
        return playManager.doTranslateBegin()
    }

    override fun doEZoomBegin() {
        playManager.doEZoomBegin()
    }

    override fun doEZoomEnd() {
        playManager.doEZoomEnd()
    }

    override fun getScale(): Float {
        return playManager.scale
    }

    override fun renderVideo(bEnable: Boolean) {
        playManager.renderVideo(bEnable)
    }

    override fun doEZooming(scale: Float) {
        playManager.doEZooming(scale)
    }

    override fun doTranslating(x: Float, y: Float) {
        playManager.doTranslating(x, y)
    }

    /**
     * The listener is told first, with isCallback passed on; keeping the last frame picks
     * stopAsyncEx, otherwise stopAsync. stopPlayAsync has the same body.
     */
    override fun stopPlay(isKeepLastFrame: Boolean, isCallback: Boolean) {
        listener?.onPlayStop(isCallback)
        if (isKeepLastFrame) {
            playManager.stopAsyncEx(isKeepLastFrame)
        } else {
            playManager.stopAsync()
        }
    }

    override fun setResult(pullStreamResult: AnalysisData.PullStreamResult) {
        playManager.setResult(pullStreamResult)
    }

    override fun errorPlay() {
        listener?.onPlayError()
        playManager.stopAsync()
    }

    override fun stopPlayAsync(isKeepLastFrame: Boolean, isCallback: Boolean) {
        listener?.onPlayStop(isCallback)
        if (isKeepLastFrame) {
            playManager.stopAsyncEx(isKeepLastFrame)
        } else {
            playManager.stopAsync()
        }
    }

    override fun setRequestId(requestId: String) {
        playManager.setRequestId(requestId)
    }

    override fun snapPic(filePath: String, isCallback: Boolean): Boolean {
        // A player return code of 0 means success; with isCallback false only the returned boolean
        // reports the outcome.
        val isSuccess = 0 == playManager.snapPic(filePath)
        if (isCallback) {
            if (isSuccess) {
                listener?.onSnapPicSuccess(filePath)
            } else {
                listener?.onSnapPicFail()
            }
        }
        return isSuccess
    }

    override fun setEnableHWDecode(isEnable: Boolean): Boolean {
        return playManager.setEnableHWDecode(isEnable)
    }

    override fun startRecord(filePath: String): Boolean {
        // Starting while already recording returns true without touching the listener, path or
        // start time.
        if (isRecording()) return true
        val isSuccess = 0 == playManager.startRecord(filePath, 1)
        if (isSuccess) {
            this.filePath = filePath
            recordStartTime = System.currentTimeMillis()
            listener?.onRecordSuccess()
        } else {
            listener?.onRecordFail()
        }

        return isSuccess
    }

    override fun playAudio(isCallback: Boolean): Boolean {
        // Returns true whatever the player does, since its result is not read.
        playManager.playAudio()
        if (isCallback) {
            isAudioOpen = true
            listener?.onSoundChanged(true)
        }
        return true
    }

    override fun stopAudio(isCallback: Boolean): Boolean {
        playManager.stopAudio()
        if (isCallback) {
            isAudioOpen = false
            listener?.onSoundChanged(false)
        }
        return true
    }

    override fun addPlayerGroup(groupHandle: Long, isReference: Boolean) {
        playManager.addPlayerGroup(groupHandle, isReference)
    }

    override fun delFromPlayGroup() {
        playManager.delFromPlayGroup()
    }

    override fun stopRecord() {
        // Reports only a recording started here; duration is truncated to whole seconds, e.g. 12
        // 500 ms gives 12.
        if (filePath != null) {
            playManager.stopRecord()
            val interval = ((System.currentTimeMillis() - recordStartTime) / 1000).toInt()
            listener?.onRecordFinish(filePath!!, interval)
        }
        filePath = null
    }

    override fun setSEnhanceMode(noiseLevel: Int): Boolean {
        return playManager.setSEnhanceMode(noiseLevel) // 设置声音增强
    }

    override fun isRecording(): Boolean {
        return filePath != null
    }

    /**
     * Playback stops while the listener is still attached, then the listener is dropped before
     * uninit; recording fields are reset without stopRecord, so no onRecordFinish is sent.
     */
    override fun onDestory() {
        playManager.stopAsync()
        listener?.deleteObservers()
        listener = null
        playManager.setListener(null)
        playManager.uninit()
        recordStartTime = 0
        filePath = null
    }

    override fun setViewProportion(bEnable: Boolean) {
        playManager.setViewProportion(bEnable)
    }

    override fun onViewSizeChange(width: Int, height: Int) {
        playManager.onViewSizeChange(width, height)
    }

    /**
     * The surface is stored before forwarding, even if the player reports failure.
     */
    override fun setAutoTrackUIView(surface: Surface?): Boolean {
        subSurface = surface
        return playManager.setAutoTrackUIView(surface)
    }

    override fun renderChildView(surface: Surface, bEnable: Boolean) {
        playManager.renderChildView(surface, bEnable)
    }

    override fun setMutiWindowAutoTrackEnable(
        isEnable: Boolean,
        trackType: Int,
        surface: Surface?,
        senceType: Int
    ): Boolean {
        return playManager.setMutiWindowAutoTrackEnable(
            isEnable,
            trackType,
            surface,
            senceType
        )
    }

    override fun setPickRegion(centerX: Int, centerY: Int, xSize: Int, ySize: Int) {
        playManager.setPickRegion(centerX, centerY, xSize, ySize)
    }

}
