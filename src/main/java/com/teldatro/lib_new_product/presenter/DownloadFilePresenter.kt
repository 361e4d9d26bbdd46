/*
 * Lists the files in a local folder as FolderBean rows and deletes chosen ones, reporting each
 * outcome to the DownloadedView.
 */
package com.teldatro.lib_new_product.presenter

import android.text.TextUtils
import com.teldatro.lib_new_product.bean.FolderBean
import com.teldatro.lib_new_product.view.DownloadedView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.FileUtils

class DownloadFilePresenter : BaseMvpPresenter<DownloadedView>() {
    override fun initialize() {}
    fun getDownloadFileList(localPath: String) {
        val allFates = FileUtils.getAllDataFileName(localPath)
        val data = ArrayList<FolderBean>()
        // A null listing still reaches the view, as an empty list.
        if (allFates != null) {
            for (file in allFates) {
                // No separator is added, so localPath must end with one: "/docs/" plus "a.pdf"
                // gives "/docs/a.pdf".
                val size = FileUtils.getFileSize(localPath + file)
                data.add(
                    FolderBean(
                        file,
                        0L,
                        0,
                        "",
                        size,
                        "",
                        false,
                        0,
                        localPath + file
                    )
                )
            }
        }
        if (view != null) {
            view!!.getAllDownloadFileList(data)
        }
    }

    fun deleteFile(deleteList: List<FolderBean>) {
        for (bean in deleteList) {
            if (!TextUtils.isEmpty(bean.path)) FileUtils.deleteFile(bean.path)
        }
        // deleteFileFinish is called after the loop whatever each delete returned.
        if (view != null) {
            view!!.deleteFileFinish()
        }
    }
}
