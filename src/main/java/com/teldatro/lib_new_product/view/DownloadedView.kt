/*
 * Declares view callbacks for a finished file deletion and for the list of downloaded files.
 */
package com.teldatro.lib_new_product.view

import com.teldatro.lib_new_product.bean.FolderBean
import com.teldatro.ui.base.mvp.view.MvpView

interface DownloadedView: MvpView {
    fun deleteFileFinish()
    fun getAllDownloadFileList(downloadFiles: List<FolderBean>)
}
