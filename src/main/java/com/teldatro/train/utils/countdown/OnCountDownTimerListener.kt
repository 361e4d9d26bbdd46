/*
 * Callbacks for a countdown: remaining-time ticks, completion and cancellation.
 */
package com.teldatro.train.utils.countdown

interface OnCountDownTimerListener {
    fun onTick(millisUntilFinished: Long)
    fun onFinish()
    fun onCancel()
}
