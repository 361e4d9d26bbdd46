/*
 * Receives the downloaded files as folder beans, and a signal that deletion finished.
 */
package com.teldatro.lib_open_shop.view

import com.teldatro.lib_open_shop.bean.FolderBean
import com.teldatro.ui.base.mvp.view.MvpView

interface  DownloadedView:MvpView {

    fun getAllDownloadFileList(downloadFiles:List<FolderBean>)

    fun deleteFileFinish()
}
