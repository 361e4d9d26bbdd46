package com.lc.media.components.local_play.presenter

import com.lc.media.components.base.IBasePresenter

/**
 * 本地文件播放控制开放API
 */
interface ILocalPresenter : IBasePresenter {

    /**
     * 本地文件播放
     */
    fun playLocalFile(filePath: String, fileType: Int = 1)

    /**
     * 定位到某一时刻播放
     */
    fun seekAsync(time: Long)

    /**
     * 暂停
     */
    fun pause()

    /**
     * 恢复播放
     */
    fun resume()
}
