/*
 * Receives local file entries and a parent path; either may be null.
 */
package com.teldatro.libfilemanage.iview

import com.teldatro.model.filemanage.FileSelectBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IFileSelectView : MvpView {
    fun setFileList(fileList: List<FileSelectBean>?, parentPath: String?)
}
