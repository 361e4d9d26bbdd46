/*
 * Turns raw touch events on a view into single-tap or double-tap messages sent to a caller's
 * Handler. onTouch feeds every event to a GestureDetector wired to the inner listener. That
 * listener sends MSG_SINGLE_TAP_EVENT or MSG_DOUBLE_TAP_EVENT with position as the message object,
 * so the handler can tell which item was tapped.
 */
package com.teldatro.utils

import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * 区分单击和双击的处理
 */
open class DoubleTouchListener : View.OnTouchListener {
    protected var mGestureDetector: GestureDetector? = null
    protected lateinit var mDoubleClickListener: DoubleClickListener //双击监听
    /**
     * Stays 0 when the two-argument constructor is used.
     */
    protected var position: Int = 0
    protected var mHandler: Handler? = null

    constructor(context: Context, handler: Handler?) {
        mHandler = handler
        mDoubleClickListener = DoubleClickListener()
        mGestureDetector = GestureDetector(context, mDoubleClickListener)
    }

    /**
     * @param destPos 告诉外部点击或双击的posi
     */
    constructor(context: Context, handler: Handler?, destPos: Int) : this(context, handler) {
        this.position = destPos
        this.mHandler = handler
    }

    /**
     * Returning true consumes every event, including ACTION_DOWN, so the detector receives the
     * whole gesture and the view's own onTouchEvent is not called.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        mGestureDetector!!.onTouchEvent(event)
        return true
    }

    /**
     * 内部类,用于双击监听
     */
    inner class DoubleClickListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Called only after the double-tap timeout passes with no second tap, so a double tap
         * never also sends a single-tap message.
         */
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            val msg: Message? = mHandler?.obtainMessage(MSG_SINGLE_TAP_EVENT, position)
            if (null != msg && null != mHandler) {
                mHandler?.sendMessage(msg)
            }
            return super.onSingleTapConfirmed(event)
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            // onDoubleTapEvent receives the down, move and up events of the second tap. Filtering
            // on ACTION_UP sends exactly one message per double tap.
            if (e.action == MotionEvent.ACTION_UP) {
                val msg: Message? = mHandler?.obtainMessage(MSG_DOUBLE_TAP_EVENT, position)
                if (null != msg && null != mHandler) {
                    mHandler?.sendMessage(msg)
                }
            }
            return super.onDoubleTapEvent(e)
        }
    }

    companion object {
        const val MSG_SINGLE_TAP_EVENT = 0x00010101
        const val MSG_DOUBLE_TAP_EVENT = 0x00010102
    }
}
