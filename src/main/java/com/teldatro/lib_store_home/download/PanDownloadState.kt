/*
 * Integer lifecycle codes stored in info.state, which the job switches on when notifying listeners
 * and the engine.
 */
package com.teldatro.lib_store_home.download

object PanDownloadState {

    /**
     * 下载中
     */
    const val STATE_RUNNING = 0;

    /**
     * 等待下载
     */
    const val STATE_WAITING = 1;

    /**
     * 暂停下载
     */
    const val STATE_PAUSED = 2;

    /**
     * 下载失败状态
     */
    const val STATE_FAILED = 3;

    /**
     * 下载完成状态
     */
    const val STATE_FINISHED = 4;

    /**
     * 准备下载
     */
    const val STATE_PREPARED = 5;

}
