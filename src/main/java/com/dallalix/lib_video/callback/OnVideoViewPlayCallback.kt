package com.dallalix.lib_video.callback

/**
 * 视频播放过程中接口回调
 */
interface OnVideoViewPlayCallback {

    /**
     * 视频播放成功回调
     */
    fun onPlaySuccess()

    /**
     * 视频播放失败回调
     */
    fun onPlayFail(errorCode: Int, errorMsg: String?)

    /**
     * 播放完成回调
     */
    fun onPlayFinish()

    /**
     * 视频信息回调
     */
    fun onInfo(what: Int, extra: Int)

    /**
     * 初始化雷霆开放平台
     * @param token
     */
    fun OnInitLcOpenSDK(token: String?) {
    }

    /**
     * 初始化萤石开放平台
     * @param ysAppKey
     * @param token
     */
    fun OnInitEzOpenSDK(ysAppKey: String?, token: String?) {
    }

    /**
     * 开启计时
     */
    fun onPlayCost(isPlaySuccess: Boolean) {
    }

    /**
     * 停止录播事件
     */
    fun onEvent(code: Int) {

    }

    /**
     * 停止录播回调
     */
    fun onStopRecordFinished() {

    }

    /**
     * 停止录播回调
     */
    fun onStopRecordFinished(code: Int) {
        // The code is dropped here, so implementers that override only the no-argument version are
        // still called.
        onStopRecordFinished()
    }

    /**
     * 直播媒体结果
     * @param isLive
     * @return
     */
    fun onLiveMediaResult(isLive: Boolean): Boolean {
        // Returns false unless an implementation overrides it.
        return false
    }

}
