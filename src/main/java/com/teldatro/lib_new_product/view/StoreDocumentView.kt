/*
 * Declares one callback that reports whether folder loading succeeded, together with the
 * FolderBean list.
 */
package com.teldatro.lib_new_product.view

import com.teldatro.lib_new_product.bean.FolderBean
import com.teldatro.ui.base.mvp.view.MvpView

interface StoreDocumentView: MvpView {
    fun getDocumentFold(success: Boolean, documentFolderList: List<FolderBean>)
}
