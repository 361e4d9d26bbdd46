/*
 * View contract for choosing a folder to move or copy files into. It receives folder listings with
 * a parent id, refresh, loading and toast requests, and a close request that carries an int flag.
 */
package com.teldatro.libfilemanage.iview

import com.teldatro.model.filemanage.FileManageBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IFileMoveOrCopyView : MvpView {
    /**
     * 加载文件列表
     * @param fileMangeList
     */
    fun setFileList(fileMangeList: List<FileManageBean>, parentid: Int)

    /**
     * 刷新文件列表
     */
    fun refreshData()

    fun closeActivity(refreshFlag: Int)

    /**
     * 显示加载条
     */
    fun showStateLoading()

    /**
     * 显示提示吐司
     */
    fun showToast(msg: String)
}
