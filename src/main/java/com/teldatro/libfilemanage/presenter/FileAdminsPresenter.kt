package com.teldatro.libfilemanage.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.filemanager.FileManageApi
import com.teldatro.api.filemanager.FileManageParamSet
import com.teldatro.libfilemanage.iview.IFileAdminsView
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * Presenter for a file's admins. Each response is forwarded to the attached view.
 */
class FileAdminsPresenter : BaseMvpPresenter<IFileAdminsView>() {

    /**
     * No setup is needed before requests.
     */
    override fun initialize() {}

    /**
     * 添加负责人
     */
    fun associateUser(httpCycleContext: HttpCycleContext?, activity: Activity?, fileCode: String?, roldId: Int) {
        // On success, the complete user list returned for fileCode and roldId replaces the view's
        // list.
        FileManageApi.getInstance().associateUser(FileManageParamSet.associateUser(httpCycleContext,
                fileCode, roldId), object : OnResponseCallback2<List<User>>(activity) {
            override fun onSuccess(userList: List<User>?) {
                super.onSuccess(userList)
                // An exception from the view update is only printed, so it never leaves the
                // callback.
                try {
                    view.setFileAdmisList(userList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 移除负责人
     */
    fun deleteUserRole(httpCycleContext: HttpCycleContext?, activity: Activity?, fileCode: String?, userIds: String?) {
        // The response body is ignored. After removal, the view is asked to reload the admin list
        // itself.
        FileManageApi.getInstance().deleteUserRole(FileManageParamSet.deleteUserRole(httpCycleContext, fileCode, userIds),
                object : OnResponseCallback<Any>(activity) {
                    override fun onSuccess(data: Any?) {
                        // As with associateUser, a failing view update is printed and swallowed.
                        try {
                            view.refreshAdminsList()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }
}
