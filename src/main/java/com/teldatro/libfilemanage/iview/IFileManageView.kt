/*
 * View contract for the file manager screen. A presenter sends it a folder's entries together with
 * a parent id, and asks it to refresh, show loading, show a toast, or share a given file.
 */
package com.teldatro.libfilemanage.iview

import android.app.Activity
import com.teldatro.model.filemanage.FileManageBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IFileManageView : MvpView {
    /**
     * 加载文件列表
     * @param fileMangeList
     */
    fun setFileList(fileMangeList: List<FileManageBean>, parentid: Int)

    /**
     * 刷新文件列表
     */
    fun refreshData()


    /**
     * 显示加载条
     */
    fun showStateLoading()

    /**
     * 显示提示吐司
     */
    fun showToast(msg: String)

    /**
     * 分享文件
     */
    fun shareFile(activity: Activity, fileManageBean: FileManageBean)
}
