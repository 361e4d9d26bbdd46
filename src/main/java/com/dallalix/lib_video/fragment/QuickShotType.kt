/*
 * Integer codes for the quick-shot states, from pending up to a failed cruise point creation.
 */
package com.dallalix.lib_video.fragment

object QuickShotType {
    // 待操作
    const val TYPE_PENDING = 0
    // 工作圈
    const val TYPE_WORK_CIRCLE = 1
    // 远程巡更拍摄或拍摄照片
    const val TYPE_REMOTE_CRUISE = 2
    // 远程巡更录制
    const val TYPE_REMOTE_CRUISE_VIDEO = 3
    // 巡更点创建失败
    const val TYPE_REMOTE_CRUISE_ERROR = 4
}
