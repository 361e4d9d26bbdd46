/*
 * Lists the files saved under a local folder as FolderBean items for DownloadedView, and deletes
 * chosen ones from disk. Each method notifies the view once at the end.
 */
package com.teldatro.lib_open_shop.presenter

import android.text.TextUtils
import com.teldatro.lib_open_shop.bean.FolderBean
import com.teldatro.lib_open_shop.view.DownloadedView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.FileUtils

class DownloadFilePresenter : BaseMvpPresenter<DownloadedView>() {
    fun getDownloadFileList(localPath: String) {
        val allDataFileName = FileUtils.getAllDataFileName(localPath)
        val list = arrayListOf<FolderBean>()
        allDataFileName?.forEach {
            // Paths are built as localPath + name with no separator, so localPath must end with
            // one.
            val fileSize = FileUtils.getFileSize(localPath + it)
            val folderBean = FolderBean(it, 0, 0, "", fileSize, "", false, 0, localPath + it)
            list.add(folderBean)
        }
        view?.getAllDownloadFileList(list)
    }

    fun deleteFile(deleteList: List<FolderBean>) {
        deleteList.forEach {
            if (!TextUtils.isEmpty(it.path)) {
                FileUtils.deleteFile(it.path)
            }
        }
        // Reported once after the loop, whatever each deletion did.
        view?.deleteFileFinish()
    }

    override fun initialize() {

    }


}
