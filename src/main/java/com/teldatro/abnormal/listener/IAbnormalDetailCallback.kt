package com.teldatro.abnormal.listener

import com.teldatro.model.ungroup.Abnormal

/**
 * 描述：异常详情监听回调
 */

interface IAbnormalDetailCallback {

    /**
     * 全查
     */
    fun onCheckClicked(abnormal: Abnormal)

    /**
     * 下载
     *
     * @param index 当前下载item索引
     */
    fun onDownloadClicked(index: Int, abnormal: Abnormal)
}
