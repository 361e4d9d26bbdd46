/*
 * Forwards every non-null touch to a DecoderGestureListener for tap and fling messages but returns
 * false, so the event stays unconsumed and the view's own touch handling still runs.
 */
package com.dallalix.lib_video.listener

import android.content.Context
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class PortraitNoForbidTouchListener(
        context: Context?,
        handler: Handler?) : View.OnTouchListener {
    private val mDecoderGestureDetector: GestureDetector

    init {
        mDecoderGestureDetector = GestureDetector(context, DecoderGestureListener(handler))
    }

    override fun onTouch(view: View, event: MotionEvent?): Boolean {
        if (null != event){
            mDecoderGestureDetector.onTouchEvent(event)
        }
        return false
    }

}
