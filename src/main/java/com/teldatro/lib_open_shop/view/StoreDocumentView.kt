/*
 * Receives the document folder list together with a flag telling whether loading succeeded.
 */
package com.teldatro.lib_open_shop.view

import com.teldatro.lib_open_shop.bean.FolderBean
import com.teldatro.ui.base.mvp.view.MvpView

interface StoreDocumentView: MvpView {
    fun getDocumentFold(success:Boolean,documentFolderList:List<FolderBean>)
}
