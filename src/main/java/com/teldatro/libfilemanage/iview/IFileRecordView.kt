/*
 * View contract for a screen that shows a flat list of file records, with refresh, loading and
 * toast hooks for its presenter.
 */
package com.teldatro.libfilemanage.iview

import com.teldatro.model.filemanage.FileManageBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IFileRecordView : MvpView {
    /**
     * 加载文件列表
     * @param fileMangeList
     */
    fun setFileList(fileMangeList: List<FileManageBean>)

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
}
