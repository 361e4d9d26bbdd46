/*
 * Integer codes 0 to 5 for the states a download task can be in.
 */
package com.teldatro.train.download

object DownloadState {

    const val STATE_PREPARED = 0
    const val STATE_RUNNING = 1
    const val STATE_FINISHED = 2
    const val STATE_FAILED = 3
    const val STATE_PAUSED = 4
    const val STATE_WAITING = 5

}
