package com.teldatro.train.utils.countdown

/**
 * Lifecycle controls for a countdown.
 */
interface CountDownLifeListener {
    //恢复
    fun resume()

    //暂停
    fun pause()

    //重置
    fun reset()

    //开始
    fun start()

    //停止
    fun stop()

}
