/*
 * A FrameLayout that first offers every touch to its children, and only when no child consumes it
 * feeds the event to a CellWindowGestureListener. The listener handles pinch zoom and long click
 * directly, and taps and scrolls through a GestureDetector. The listener measures against this
 * layout's size, and setGestureCallback connects it to an OnGestureCallback that receives the
 * recognised gestures.
 */
package com.lc.media.components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

import com.lc.media.components.ui.gesture.CellWindowGestureListener
import com.lc.media.components.ui.gesture.OnGestureCallback
import com.lorreno.common.log.LCLogger

class LCGestureLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val gestureListener = object : CellWindowGestureListener() {
        override fun getWidth(): Int {
            return this@LCGestureLayout.width
        }

        override fun getHeight(): Int {
            return this@LCGestureLayout.height
        }

    }
    private val gesture = GestureDetector(context, gestureListener)
    /**
     * Set when onZoom consumed a down or pointer-down. While set, every event is swallowed until
     * UP or CANCEL clears it and cancels any pending long click.
     */
    private var bFilerTouch = false

    /**
     * 为true时触摸事件直接交给子View处理，不做手势识别
     */
    private var isExIntelConsumed: Boolean = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isExIntelConsumed) {
            // With this flag on, only the children see the event and their result is returned
            // unchanged.
            return super.dispatchTouchEvent(ev)
        }
        if (super.dispatchTouchEvent(ev)) {
            return true
        }
        val bHasComsumed = gestureListener.onZoom(ev)
        gestureListener.removeLongClickMsgInMorePoint(ev)
        LCLogger.d("gestureListener-----22", (ev.action and 0xFF).toString())
        // Masking with 0xFF drops the pointer index, so a second finger's POINTER_DOWN is matched.
        when (ev.action and 0xFF) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                if (bHasComsumed) {
                    bFilerTouch = true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (bFilerTouch) {
                    bFilerTouch = false
                    gestureListener.cancelLongClick()
                    return true
                }
            }
            else -> {}

        }
        if (bFilerTouch) {
            return true
        }
        gestureListener.hitLongClick(ev)
        gesture.onTouchEvent(ev)
        // The raw action is compared here, and with one pointer left the end task gets the same
        // event as both start and end, with zero velocities.
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            if (ev.pointerCount == 1) {
                gestureListener.doEndTask(ev, ev, 0f, 0f)
            }
        }
        // Always returns true, so this layout keeps receiving the rest of the gesture.
        return true
    }

    /**
     * Calling it with no argument detaches the callback.
     */
    fun setGestureCallback(onGestureCallback: OnGestureCallback? = null) {
        gestureListener.gestureCallback = onGestureCallback
    }

    fun supportTranslate(supportMove: Boolean) {
        gestureListener.supportTranslate = supportMove
    }

    fun supportLongClick(supportLongClick: Boolean) {
        gestureListener.supportLongClick = supportLongClick
    }

    fun setExIntelConsumed(isExIntelConsumed: Boolean) {
        this.isExIntelConsumed = isExIntelConsumed
    }
}
