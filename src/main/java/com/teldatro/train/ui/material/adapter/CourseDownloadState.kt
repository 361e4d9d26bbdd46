/*
 * Integer download-state codes: UNSUPPORTED is -1, and the rest run from IDLE at 0 to FAILED at 5.
 */
package com.teldatro.train.ui.material.adapter

object CourseDownloadState {
    const val UNSUPPORTED = -1
    const val IDLE = 0
    const val WAITING = 1
    const val RUNNING = 2
    const val PAUSED = 3
    const val FINISHED = 4
    const val FAILED = 5
}
