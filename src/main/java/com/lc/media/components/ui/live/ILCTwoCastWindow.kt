/*
 * Contract for a play view with a small window, picture-in-picture mode, quadrant placement and
 * window swapping. Callers register lambdas for qua, window and swap changes through the on...
 * methods and pass touch events to isIntercepted. Views are added with an id, and each index can
 * get its own CoverViewAdapter.
 */
package com.lc.media.components.ui.live

import android.view.MotionEvent
import com.lc.media.components.ui.LCPlayWindow
import com.lc.media.components.ui.adapter.CoverViewAdapter

interface ILCTwoCastWindow {
    fun getSmallWinId() : Int

    fun isPipMode() : Boolean

    fun setPipMode(value : Boolean)

    fun isIntercepted(ev : MotionEvent) : Boolean

    fun updatePlayStatus(isPlaying : Boolean)

    fun onPictureInPictureModeChanged(isOpen : Boolean)

    fun onQuaChanged(onQuaChanged : (Int) -> Unit)

    fun onWindowChanged(onWindowChaned : (List<Int>, List<Int>, Boolean) -> Unit)

    fun onSwapChanged(onSwapChanged : (List<Int>, List<Int>) -> Unit)

    fun addView(playWindow: LCPlayWindow, id : Int)

    fun setAdapter(index: Int, adapter: CoverViewAdapter) : Unit

    fun setWindowSpace(windowSpace: Int): Unit

    fun setGradientDrawableColor(color: Int): Unit

    fun setPriorityWinId(winId: Int): Unit

    fun setSupportWindowSwap(value: Boolean): Unit

    fun setQua(qua : Int);

    fun reverseQuadrant(isSingleWindow: Boolean);

    fun swap(winId: Int);
}
