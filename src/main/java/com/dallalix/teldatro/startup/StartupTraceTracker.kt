/*
 * Records the TTFD_HomeWorkDesk marker at most once: the first finish call emits an empty trace
 * section and logs the result, and later calls return early.
 */
package com.dallalix.teldatro.startup

import android.os.Trace
import android.util.Log

object StartupTraceTracker {

    private const val TAG = "StartupTrace"
    const val TTFD_HOME_WORK_DESK = "TTFD_HomeWorkDesk"

    private var finished = false

    @Synchronized
    fun finish(result: String = "success") {
        if (finished) {
            return
        }
        finished = true
        Trace.beginSection(TTFD_HOME_WORK_DESK)
        Trace.endSection()
        Log.d(TAG, "name=$TTFD_HOME_WORK_DESK, result=$result")
    }
}
