package com.teldatro.train.player.constants

/**
 * Player states reported through PlayerInnerCallback.onPlayStatus; IDEL is the starting state.
 */
enum class PlayStatus {
    //起始
    IDEL,

    //切换
    SWITCH,

    //开始
    START,

    //暂停
    PAUSE,

    //缓冲
    BUFFERING,

    //正常播
    RESUME,

    //完成
    FINISH,
}
