/*
 * Receives clicks and delete requests for a row of the download list.
 */
package com.dallalix.lib_video.callback

import android.view.View

/**
 * 回放下载
 */
interface IVideoDownloadListCallBack {

    /**
     * 回放点击
     */
    fun onItemClick(view: View?, index: Int)

    fun onDelete(index: Int)

}
