/*
 * Holds a build description string and runs a logging lambda only when LCMediaLogger.isLogOpen()
 * is true, so skipped logs cost no work.
 */
package com.lc.media.components.utils

import com.lc.media.components.log.LCMediaLogger

object LCMediaLog {

    private const val BUILD_VERSION = "2.0.20.14"
    private const val UPDATE_DESCRIPTION = "播放窗口手势长按取消逻辑优化"
    const val MEDIAN_COMPONENTS_BUILD_VERSION = "MediaComponents build version: $BUILD_VERSION \n updateDescription:$UPDATE_DESCRIPTION"

    fun showLog(func: () -> Unit) {
        if (LCMediaLogger.isLogOpen()) {
            func.invoke()
        }
    }
}
