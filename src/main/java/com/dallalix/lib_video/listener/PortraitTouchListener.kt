/*
 * Feeds each non-null touch to a DecoderGestureListener, which turns taps and flings into handler
 * messages, and consumes it so the view's own touch handling does not run. A null event is left
 * unconsumed.
 */
package com.dallalix.lib_video.listener

import android.content.Context
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class PortraitTouchListener(context: Context?,
                            handler: Handler?
                            ) : View.OnTouchListener {
    private val mDecoderGestureDetector: GestureDetector

    init {
        mDecoderGestureDetector = GestureDetector(context, DecoderGestureListener(handler))
    }

    override fun onTouch(view: View, event: MotionEvent?): Boolean {
        if (null != event) {
            mDecoderGestureDetector.onTouchEvent(event)
            return true
        }
        return false
    }

}
