/*
 * Integer codes 1 to 3 for an attachment's progress: not started, in progress, finished.
 */
package com.teldatro.train.player.constants

object AttachFinishStatus {
    //未开始
    const val ATTACH_STATUS_NOT_START = 1

    //进行中
    const val ATTACH_STATUS_DOING = 2

    //完成
    const val ATTACH_STATUS_FINISH = 3
}
