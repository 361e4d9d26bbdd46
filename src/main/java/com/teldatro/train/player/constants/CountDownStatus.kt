/*
 * String constants naming the countdown lifecycle states; each value is identical to its
 * constant's name.
 */
package com.teldatro.train.player.constants

object CountDownStatus {
    //开始
    const val COUNT_DOWN_START = "COUNT_DOWN_START"

    //暂停
    const val COUNT_DOWN_PAUSE = "COUNT_DOWN_PAUSE"

    //恢复
    const val COUNT_DOWN_RESUME = "COUNT_DOWN_RESUME"

    //终止，退出或者完成
    const val COUNT_DOWN_STOP = "COUNT_DOWN_STOP"
}
