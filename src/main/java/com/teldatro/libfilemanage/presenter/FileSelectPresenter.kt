/*
 * Lists the non-hidden entries of one directory and passes them to the attached view as
 * FileSelectBean rows. getFileList makes two passes over one listFiles array. The first adds
 * directories (type 0, no suffix, size 0), and the second appends plain files (type 1, with
 * getSuffix's suffix and byte length).
 */
package com.teldatro.libfilemanage.presenter

import com.teldatro.libfilemanage.iview.IFileSelectView
import com.teldatro.model.filemanage.FileSelectBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import java.io.File

class FileSelectPresenter : BaseMvpPresenter<IFileSelectView>() {

    fun getFileList(parentPath: String?) {
        val result = mutableListOf<FileSelectBean>()
        result.clear()
        val file = File(parentPath)
        // A path that is not a directory sends nothing to the view.
        if (file.isDirectory) {
            val files = file.listFiles()
            for (i in files.indices) {
                if (!files[i].name.startsWith(".")) {
                    if (files[i].isDirectory) {
                        val fileSelectBean = FileSelectBean(files[i].name,
                                files[i].absolutePath,
                                0,
                                "",
                                files[i].parent,
                                0L,
                                false)
                        result.add(fileSelectBean)
                    }
                }
            }
            // Sorting here, before the second pass, orders only the directory beans, so files
            // follow them in listing order.
            result.sort()
            for (i in files.indices) {
                if (!files[i].name.startsWith(".")) {
                    if (!files[i].isDirectory) {
                        val fileSelectBean = FileSelectBean(
                                files[i].name,
                                files[i].absolutePath,
                                1,
                                getSuffix(files[i].absolutePath),
                                files[i].parent,
                                files[i].length(),
                                false
                        )
                        result.add(fileSelectBean)
                    }
                }
            }
            // Exceptions from the view call are printed and dropped.
            try {
                view.setFileList(result, parentPath!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Returns the text after the last dot, so "/sdcard/a.pdf" gives "pdf". With no dot,
     * lastIndexOf is -1, so the whole path comes back.
     */
    private fun getSuffix(path: String): String {
        var suffix = ""
        try {
            suffix = path.substring(path.lastIndexOf(".") + 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return suffix
    }

    override fun initialize() {
    }
}
