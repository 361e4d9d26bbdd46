package com.teldatro.train.utils.countdown

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A countdown that can be paused, resumed and run faster or slower: every real countDownInterval
 * the remaining time drops by the interval times the speed factor (2.0 while a video plays at
 * double speed). Callbacks come on the main thread; onTick gets the remaining milliseconds.
 */
class CountDownTimerSupport : CountDownLifeListener {

    private val handler = Handler(Looper.getMainLooper())

    private var millisInFuture: Long = 0
    private var countDownInterval: Long = 1000
    private var speedFactor: Double = 1.0
    private var millisUntilFinished: Long = 0
    private var listener: OnCountDownTimerListener? = null

    /** Whether the countdown was started and has not ended, been paused or stopped. */
    var isRunning = false
        private set

    private var started = false
    private var lastTickTime: Long = 0

    private val tick = object : Runnable {
        override fun run() {
            val now = SystemClock.elapsedRealtime()
            val elapsed = now - lastTickTime
            lastTickTime = now
            millisUntilFinished -= (elapsed * speedFactor).toLong()
            if (millisUntilFinished <= 0) {
                millisUntilFinished = 0
                isRunning = false
                started = false
                listener?.onTick(0)
                listener?.onFinish()
                return
            }
            listener?.onTick(millisUntilFinished)
            handler.postDelayed(this, countDownInterval)
        }
    }

    fun setMillisInFuture(millisInFuture: Long) {
        this.millisInFuture = millisInFuture
        this.millisUntilFinished = millisInFuture
    }

    fun setCountDownInterval(countDownInterval: Long) {
        this.countDownInterval = countDownInterval
    }

    fun setSpeedFactor(speedFactor: Double) {
        this.speedFactor = speedFactor
    }

    fun setOnCountDownTimerListener(listener: OnCountDownTimerListener?) {
        this.listener = listener
    }

    /** Starts from the full time; does nothing while already counting. */
    override fun start() {
        if (isRunning) {
            return
        }
        if (!started) {
            millisUntilFinished = millisInFuture
        }
        started = true
        schedule()
    }

    private fun schedule() {
        isRunning = true
        lastTickTime = SystemClock.elapsedRealtime()
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, countDownInterval)
    }

    override fun pause() {
        if (!isRunning) {
            return
        }
        isRunning = false
        handler.removeCallbacks(tick)
        val elapsed = SystemClock.elapsedRealtime() - lastTickTime
        millisUntilFinished -= (elapsed * speedFactor).toLong()
        if (millisUntilFinished < 0) {
            millisUntilFinished = 0
        }
    }

    /** Continues a paused countdown. */
    override fun resume() {
        if (isRunning || !started) {
            return
        }
        schedule()
    }

    /** Back to the full time, stopped. */
    override fun reset() {
        handler.removeCallbacks(tick)
        isRunning = false
        started = false
        millisUntilFinished = millisInFuture
    }

    /** Ends the countdown; the listener hears onCancel. */
    override fun stop() {
        val wasStarted = started
        reset()
        if (wasStarted) {
            listener?.onCancel()
        }
    }

    /** Stops without callbacks and drops the listener. */
    fun destroy() {
        handler.removeCallbacks(tick)
        isRunning = false
        started = false
        listener = null
    }
}
