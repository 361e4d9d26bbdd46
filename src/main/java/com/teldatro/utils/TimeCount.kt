/*
 * Counts elapsed seconds by re-posting a message to itself every second on its looper's thread,
 * and calls a listener every ticketInterval counts. pause, resume, stop and reset only change
 * flags or the count while the loop keeps running; only destroy ends it.
 */
package com.teldatro.utils

import android.os.Handler
import android.os.Message

/**
 * Handler helper class for countup timer.
 */
class TimeCount : Handler() {
    interface TimeTicket {
        /**
         * Called every ticketInterval seconds while timer runs.
         */
        fun ticket()
    }

    companion object {
        private const val DEFAULT_INTERVAL_MILLIS = 1000
    }

    private var listener: TimeTicket? = null
    private var ticketInterval = 0

    var timeCount = 0
        private set
    private var isUpdate = false
    private var isFirst = true

    fun start() {
        isFirst = true
        isUpdate = true
        timeCount = 0
        // Calling handleMessage directly posts the first delayed tick. isFirst makes this
        // immediate call not count, so the count first rises one second after start.
        handleMessage(Message())
    }

    fun resume() {
        isUpdate = true
    }

    fun pause() {
        isUpdate = false
    }

    /**
     * Like pause, this leaves the message loop posting every second; only destroy removes pending
     * messages.
     */
    fun stop() {
        isUpdate = false
        timeCount = 0
    }

    fun reset() {
        timeCount = 0
    }

    /**
     * Stops counting for good: pending ticks are dropped and the listener released.
     */
    fun destroy() {
        isUpdate = false
        listener = null
        removeCallbacksAndMessages(null)
    }

    override fun handleMessage(msg: Message) {
        // Removing message 0 before posting keeps exactly one tick pending, even if start is
        // called several times.
        removeMessages(0)
        sendMessageDelayed(obtainMessage(0), DEFAULT_INTERVAL_MILLIS.toLong())
        if (isUpdate) {
            if (isFirst) {
                isFirst = false
                return
            }
            ++timeCount
            // ticketInterval is the modulus, so it must be non-zero once a listener is set. With
            // 3, ticket fires at counts 3, 6 and 9.
            if (null != listener && timeCount % ticketInterval == 0) {
                listener!!.ticket()
            }

        }
    }

    fun setListener(listener: TimeTicket?, ticketInterval: Int) {
        this.listener = listener
        this.ticketInterval = ticketInterval
    }
}
