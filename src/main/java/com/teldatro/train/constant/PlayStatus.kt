package com.teldatro.train.constant

/*
 * Description ：播放状态
 * PlayStatus
 */
enum class PlayStatus {
    /**
     * Declaration order fixes each ordinal, so IDEL has ordinal 0.
     */
    IDEL,
    SWITCH,
    START, // 开始
    PAUSE, // 暂停
    RESUME, // 播放
    LOADING, // 加载中
    LOADING_END, // 加载完成
    FINISH, // 结束
}
