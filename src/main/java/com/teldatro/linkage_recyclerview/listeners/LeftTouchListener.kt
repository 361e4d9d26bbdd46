/*
 * Turns raw touches on a view into single-tap, double-tap and long-press messages sent to a
 * Handler. onTouch feeds each event to a GestureDetector built around the inner
 * DoubleClickListener. That listener sends a Message whose what is one of the companion codes and
 * whose obj is the stored position. The isLongPressed flag, shared by both, is set by a long press
 * and cleared on each down and up after the detector has seen the event.
 */
package com.teldatro.linkage_recyclerview.listeners

import android.content.Context
import android.os.Handler
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener

open class LeftTouchListener(
    context: Context?,
    handler: Handler?
) : OnTouchListener {
    /**
     * Receives every gesture message; while null, gestures are still detected but nothing is sent.
     */
    protected var mHandler: Handler? = handler
    protected var mDoubleClickListener: DoubleClickListener? = null
    private var isLongPressed = false // 避免long touch 和double click 同时监听事件回调
    private var mGestureDetector: GestureDetector? = null // 用来判断是单击还是双击
    private val TAG = LeftTouchListener::class.java.simpleName

    /**
     * Sent boxed as the message obj; stays 0 unless the three-argument constructor sets it.
     */
    protected var position = 0

    init {
        val listener = DoubleClickListener()
        mDoubleClickListener = listener
        mGestureDetector = GestureDetector(context, listener)
    }

    /**
     * The init block has already built the detector, so only the position still needs setting.
     */
    constructor(context: Context?, handler: Handler?, destPos: Int) : this(context, handler) {
        this.position = destPos
        this.mHandler = handler
    }

    /**
     * Always returns true so the view keeps getting the rest of the gesture; the detector runs
     * first, so its callbacks for this event see the flag before the reset below.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (mGestureDetector != null) mGestureDetector!!.onTouchEvent(event)

        // long touch
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isLongPressed = false
            }
            MotionEvent.ACTION_UP -> {
                isLongPressed = false
            }
            else -> {
            }
        }
        return true
    }

    inner class DoubleClickListener : SimpleOnGestureListener() {
        /**
         * The detector calls this only after ruling out a second tap, so a double tap never also
         * sends a single-tap message.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (mHandler != null) {
                if (mHandler != null) mHandler!!.sendMessage(
                    mHandler!!.obtainMessage(
                        MSG_SINGLE_TAP_EVENT,
                        position
                    )
                )
            }
            return super.onSingleTapConfirmed(e)
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            // The second tap delivers down, move and up here; acting only on up sends one message
            // per double tap.
            if (e.action == MotionEvent.ACTION_UP && !isLongPressed) {
                if (mHandler != null) mHandler!!.sendMessage(
                    mHandler!!.obtainMessage(
                        MSG_DOUBLE_TAP_EVENT,
                        position
                    )
                )
            }
            return super.onDoubleTapEvent(e)
        }

        override fun onLongPress(e: MotionEvent) {
            // The event passed is the gesture's down event, and the flag keeps it to one
            // long-press message per gesture.
            if (e.action == MotionEvent.ACTION_DOWN && !isLongPressed) {
                isLongPressed = true
                if (mHandler != null) mHandler!!.sendMessage(
                    mHandler!!.obtainMessage(
                        MSG_LONG_TOUCH_TAP_EVENT,
                        position
                    )
                )
            }
            super.onLongPress(e)
        }
    }

    /**
     * The what codes the Handler tells gestures apart by.
     */
    companion object {
        const val MSG_SINGLE_TAP_EVENT = 0x00010101
        const val MSG_DOUBLE_TAP_EVENT = 0x00010102
        const val MSG_LONG_TOUCH_TAP_EVENT = 0x00010103
    }
}
