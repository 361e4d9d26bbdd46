/*
 * Declares callbacks for a download's lifecycle, covering creation, pause, start and completion,
 * and passes each one the affected PanDownloadInfo.
 */
package com.teldatro.lib_store_home.download.listener

import com.teldatro.lib_store_home.download.bean.PanDownloadInfo

interface PanDownloadJobListener {
    fun onCreated(info: PanDownloadInfo)
    fun onPause(info: PanDownloadInfo)
    fun onStarted(info: PanDownloadInfo)
    fun onCompleted(info: PanDownloadInfo)
}
