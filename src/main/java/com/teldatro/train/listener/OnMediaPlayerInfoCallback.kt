/*
 * Player callbacks: one for each PlayStatus change, and one signal to enter the live course.
 */
package com.teldatro.train.listener

import com.teldatro.train.constant.PlayStatus

interface OnMediaPlayerInfoCallback {
    fun onPlayStatus(state: PlayStatus)
    fun onEntryLiveCourse()
}
