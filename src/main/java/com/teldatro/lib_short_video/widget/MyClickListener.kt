/*
 * Tells a tap from a drag: down records the start point and time, each move adds the distance
 * since the last point, and up returns false only if the touch took over 200 ms and moved more
 * than 20 px on either axis; every other event returns true.
 */
package com.teldatro.lib_short_video.widget

import android.os.Handler
import android.view.MotionEvent
import android.view.View

class MyClickListener : View.OnTouchListener {

    var DownX = 0f
    var DownY = 0f
    var moveX = 0F
    var moveY = 0F

    private val handler = Handler()
    private var clickCount = 0
    var currentMS = System.currentTimeMillis()

    companion object {
        private const val timeout = 400
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            DownX = event.x//获取按下时的X坐标
            DownY = event.y//获取按下时的Y坐标
            moveX = 0f
            moveY = 0f
            currentMS = System.currentTimeMillis()
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            // Distances add up from the last point, so moves of 15 px and 10 px total 25 and pass
            // the 20 px limit.
            moveX += Math.abs(event.x - DownX)
            moveY += Math.abs(event.y - DownY)
            DownX = event.x
            DownY = event.y
        } else if (event.action == MotionEvent.ACTION_UP) {
            if (System.currentTimeMillis() - currentMS > 200 && (moveX > 20f || moveY > 20f)) {
                return false
            }
        }
        return true
    }
}
