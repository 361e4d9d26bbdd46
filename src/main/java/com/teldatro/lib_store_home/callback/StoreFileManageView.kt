/*
 * View for store file management: a presenter reports file listings, including folders, and the
 * results of delete, create-or-rename and upload. The remaining upload space arrives together with
 * the selected paths and an upload type, so the view has what it needs to go on with the pending
 * upload.
 */
package com.teldatro.lib_store_home.callback

import com.teldatro.lib_store_home.model.StoreFileModel
import com.teldatro.ui.base.mvp.view.MvpView

interface StoreFileManageView : MvpView {

    /**
     * 获取文件列表
     */
    fun getStoreFileListResult(data: List<StoreFileModel>?)

    /**
     * 获取全部文件含dir
     */
    fun getAllFileListResult(data: List<StoreFileModel>?)

    /**
     * 删除成功
     */
    fun deleteResult(success: Boolean)

    /**
     * 获取门店上传剩余空间
     */
    fun getStoreUploadRemandSize(size: Int, pathStr: MutableList<String>, uploadType: Int)

    /**
     * 创建文件夹 以及 重命名
     */
    fun createOrRenameFolderResult(isSuccess: Boolean, message: String)

    /**
     * 上传成功
     */
    fun uploadResult(success: Boolean)
}
