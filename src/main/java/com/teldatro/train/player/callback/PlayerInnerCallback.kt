/*
 * Callbacks the player raises internally for initialization, play state changes, resolution and
 * speed changes, showing the speed adjustment, and the end of the countdown.
 */
package com.teldatro.train.player.callback

import com.teldatro.train.player.constants.PlayStatus

interface PlayerInnerCallback {
    //播放器或视图初始化完成
    fun initSuccess()

    //播放状态改变
    fun onPlayStatus(state: PlayStatus)

    //清晰度变化
    fun resolutionRateChange(resolutionRate: Int, currentLastTime: Int)

    //倍速变化
    fun speedRateChange(speedRate: Float)

    //调整倍速
    fun onShowSpeedRateChange(): Boolean

    //倒计时完成
    fun countDownFinish()

}
