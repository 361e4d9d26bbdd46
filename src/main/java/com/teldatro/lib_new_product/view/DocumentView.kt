/*
 * Declares the callbacks through which a presenter reports a file deletion result and loaded
 * document folders to a screen.
 */
package com.teldatro.lib_new_product.view

import com.teldatro.lib_new_product.bean.FolderBean
import com.teldatro.ui.base.mvp.view.MvpView

interface DocumentView: MvpView {
    fun deleteFileResult(success: Boolean, info: String)
    fun getDocumentFold(success: Boolean, documentFolderList: List<FolderBean>)
}
