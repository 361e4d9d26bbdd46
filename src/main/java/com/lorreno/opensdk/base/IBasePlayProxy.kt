package com.lorreno.opensdk.base

import android.view.View

/**
 * What every play proxy offers on its window: touch listeners, snapshot and local recording,
 * audio, zoom and pan, and the failure and loading reports to its listener.
 */
interface IBasePlayProxy {
    fun setOnCustomTouchListener(listener: View.OnTouchListener?)

    fun setOnTouchListener(listener: LCOpenSDK_TouchListener?)

    fun snapShot(filePath: String): Boolean

    fun startRecord(filePath: String, recordType: Int, spaceRemain: Long): Boolean

    fun stopRecord(): Boolean

    fun playAudio(): Boolean

    fun stopAudio(): Boolean

    fun stopAudioEx()

    fun doScale(scale: Float)

    fun getScale(): Float

    fun doTranslateBegin(): Boolean

    fun doTranslate(dx: Float, dy: Float)

    fun doTranslateEnd(): Boolean

    fun onPlayFail(code: String?, msg: String?, type: Int)

    fun onPlayLoading()
}
