/*
 * View contract that receives the document folder list and a file deletion result, each with a
 * success flag.
 */
package com.teldatro.lib_open_shop.view

import com.teldatro.lib_open_shop.bean.FolderBean
import com.teldatro.ui.base.mvp.view.MvpView

interface DocumentView: MvpView {
    fun getDocumentFold(success:Boolean,documentFolderList:List<FolderBean>)

    fun deleteFileResult(success: Boolean,info:String)
}
