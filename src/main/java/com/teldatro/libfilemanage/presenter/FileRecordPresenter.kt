package com.teldatro.libfilemanage.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.filemanager.FileManageApi
import com.teldatro.api.filemanager.FileManageParamSet
import com.teldatro.libfilemanage.iview.IFileRecordView
import com.teldatro.model.filemanage.FileManageBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.lib_utils.ListUtils

/**
 * Recycle-bin list and batch actions. Every reply path ends in a view call, so the loading state
 * does not outlive a response.
 */
class FileRecordPresenter : BaseMvpPresenter<IFileRecordView>() {
    override fun initialize() {

    }

    /**
     * 获得文件回收站列表
     * @param httpCycleContext
     * @param operationType
     */
    fun findRecycle(httpCycleContext: HttpCycleContext?, operationType: Int, isRefresh: Boolean) {
        // Only a first load shows the loading state; refreshes keep the current list on screen.
        if (!isRefresh) {
            try {
                view.showStateLoading()
            }catch (ex: Exception) { ex.printStackTrace() }
        }
        // operationType is passed to the request unchanged. An empty reply and both error paths
        // all show an empty list.
        FileManageApi.getInstance().findRecycle(FileManageParamSet.findRecycle(httpCycleContext, operationType), object : OnResponseCallback2<List<FileManageBean>>() {
            override fun onSuccess(o: List<FileManageBean>?) {
                super.onSuccess(o)
                try {
                    if (!ListUtils.isEmpty(o)) {
                        view.setFileList(o)
                    }else {
                        view.setFileList(listOf())
                    }
                }catch (ex: Exception) { ex.printStackTrace() }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view.setFileList(listOf())
                }catch (ex: Exception) { ex.printStackTrace() }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view.setFileList(listOf())
                }catch (ex: Exception) { ex.printStackTrace() }
            }
        })
    }

    /**
     * 回收站清空，批量还原，批量删除文件
     * @param httpCycleContext
     * @param operationType
     */
    fun deleteRestore(activity: Activity?, httpCycleContext: HttpCycleContext?, operationType: Int, fileString: String?) {
        // refreshData runs on success and on both failures. Whatever the outcome of the batch, the
        // list is reloaded from the server rather than edited locally.
        FileManageApi.getInstance().deleteRestore(FileManageParamSet.deleteRestore(httpCycleContext, operationType, fileString), object : OnResponseCallback<String>(activity) {
            override fun onSuccess(o: String?) {
                super.onSuccess(o)
                try {
                    view.refreshData()
                }catch (ex: Exception) {ex.printStackTrace() }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view.refreshData()
                }catch (ex: Exception) {ex.printStackTrace() }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view.refreshData()
                }catch (ex: Exception) {ex.printStackTrace() }
            }
        })
    }
}
