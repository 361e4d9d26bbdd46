package com.teldatro.libfilemanage.presenter

import android.app.Activity

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.filemanager.FileManageApi
import com.teldatro.api.filemanager.FileManageParamSet
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.iview.IFileManageView
import com.teldatro.libfilemanage.util.FileManageUtil
import com.teldatro.model.filemanage.FileListBean
import com.teldatro.model.filemanage.FileManageBean
import com.teldatro.model.filemanage.FileRootBean
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

/**
 * Turns file-manage API responses into FileManageBean lists and view calls. Root entries use
 * parentId -1.
 */
class FileManagePresenter : BaseMvpPresenter<IFileManageView>() {
    private var user: User? = null

    override fun initialize() {

    }

    /**
     * Loads the root level. Callers must pass a non-null activity: the `activity!!` below throws
     * inside the try, and the catch then drops the whole result without calling setFileList.
     */
    fun findGroupAndPrivateFile(httpCycleContext: HttpCycleContext?, activity: Activity?, isRefresh: Boolean) {
        // This caches the user for later findFolder calls. Until this runs, `user` is null and
        // their owner-prefix check compares against "null" + "201".
        user = LoginUtils.getCachedUser()
        // A refresh skips the loading state and keeps the current content on screen.
        if (!isRefresh) {
            try {
                view.showStateLoading()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        val findGroupAndPrivateFile = FileManageParamSet.findGroupAndPrivateFile(httpCycleContext)
        FileManageApi.getInstance().findGroupAndPrivateFile(findGroupAndPrivateFile, object : OnResponseCallback2<List<FileRootBean>>() {
            override fun onSuccess(list: List<FileRootBean>?) {
                try {
                    if (!ListUtils.isEmpty(list)) {
                        val fileManageBeans = ArrayList<FileManageBean>()
                        fileManageBeans.clear()

                        for (i in list.indices) {
                            val fileManageBean = FileManageBean()
                            fileManageBean.id = list[i].id
                            fileManageBean.fileName = list[i].fileName
                            // Every root entry is given fileType 1, whatever the server sent.
                            fileManageBean.fileType = 1
                            fileManageBean.updatetime = list[i].updatetime
                            // Root entries get parentId -1, the same marker passed to setFileList
                            // below.
                            fileManageBean.parentId = -1
                            fileManageBean.fileCode = list[i].fileCode
                            // The admin check sets the base role first: 3 for admins, otherwise 0.
                            // The prefix check below can only raise it to 3, never lower it.
                            fileManageBean.roleId = if (FileManageUtil.isAdmin(activity!!)) 3 else 0
                            // Files whose code begins with the current user's id followed by "201" get full rights
                            if (list[i].fileCode.startsWith(user?.id.toString() + "201")) {
                                fileManageBean.roleId = 3
                            }
                            fileManageBeans.add(fileManageBean)
                        }
                        view.setFileList(fileManageBeans, -1)
                    } else {
                        // An empty response still reaches the view, so it always gets a result for
                        // level -1.
                        view.setFileList(ArrayList<FileManageBean>(), -1)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Both error paths deliver an empty list, so the view is never left waiting.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view.setFileList(ArrayList<FileManageBean>(), -1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view.setFileList(ArrayList<FileManageBean>(), -1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Lists the children of parentId. The result is sent back with the same parentId so the view
     * can match it to the level it asked for.
     */
    fun findFolder(httpCycleContext: HttpCycleContext?, parentId: Int, filecode: String?, isRefresh: Boolean) {
        if (!isRefresh) {
            try {
                view.showStateLoading()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        val findFolder = FileManageParamSet.findFolder(httpCycleContext, parentId, filecode)
        FileManageApi.getInstance().findFolder(findFolder, object : OnResponseCallback2<FileListBean>() {
            override fun onSuccess(fileListBean: FileListBean?) {
                if (!ListUtils.isEmpty(fileListBean.filelist)) {
                    try {
                        // This changes the server's beans in place. Entries that don't match keep
                        // the roleId the server sent; nothing here resets it to 0.
                        for (fileManageBean in fileListBean.filelist) {
                            if (fileManageBean.fileCode.startsWith(user?.id.toString() + "201")) {
                                fileManageBean.roleId = 3
                            }
                        }
                        view.setFileList(fileListBean.filelist, parentId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    try {
                        view.setFileList(ArrayList<FileManageBean>(), parentId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            // Unlike findGroupAndPrivateFile, these handlers don't call super, so any base-class
            // handling of the error is skipped.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                try {
                    view.setFileList(ArrayList<FileManageBean>(), parentId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                try {
                    view.setFileList(ArrayList<FileManageBean>(), parentId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    fun uploadFile(activity: Activity, httpCycleContext: HttpCycleContext?, parentId: Int, fileCode: String?, fileString: String?) {
        val uploadFile = FileManageParamSet.uploadFile(httpCycleContext, parentId, fileCode, fileString)
        FileManageApi.getInstance().uploadFile(uploadFile, object : OnResponseCallback<Any>(activity) {
            override fun onSuccess(s: Any?) {
                super.onSuccess(s)
                try {
                    view.showToast(activity.getString(R.string.filemanage_create_success))
                    // The list is refreshed on both success and failure, so it always shows the
                    // server's current state.
                    view.refreshData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view.showToast(activity.getString(R.string.filemanage_create_fail))
                    view.refreshData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view.showToast(activity.getString(R.string.filemanage_create_fail))
                    view.refreshData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        })
    }

    /**
     * The list is refreshed only on success. Errors keep the list and show the code and message
     * appended to the toast text.
     */
    fun deleteFile(activity: Activity, httpCycleContext: HttpCycleContext?, fileString: String?) {
        val deleteFile = FileManageParamSet.deleteFile(httpCycleContext, fileString)
        FileManageApi.getInstance().deleteFile(deleteFile, object : OnResponseCallback<Any>(activity) {
            override fun onSuccess(s: Any?) {
                super.onSuccess(s)
                try {
                    view.refreshData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view.showToast(activity.getString(R.string.filemanage_opr_exception) + resultCode + errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view.showToast(activity.getString(R.string.filemanage_opr_exception) + errorCode + msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Only success is handled here. Errors get only the base callback's handling, and the list is
     * not refreshed.
     */
    fun changeName(activity: Activity?, httpCycleContext: HttpCycleContext?, id: Int, fileCode: String?, fileName: String?) {
        val changeName = FileManageParamSet.changeName(httpCycleContext, id, fileCode, fileName)
        FileManageApi.getInstance().changeName(changeName, object : OnResponseCallback<Any>(activity) {
            override fun onSuccess(s: Any?) {
                super.onSuccess(s)
                try {
                    view.refreshData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    fun downloadFile(httpCycleContext: HttpCycleContext?, fileManageBean: FileManageBean) {
        val fileManageBeen = ArrayList<FileManageBean>()
        // A single bean is sent as a one-element JSON array, e.g. `[{...}]`, the same shape
        // shareFile uses.
        fileManageBeen.add(fileManageBean)
        val s = JSON.toJSONString(fileManageBeen)
        val downloadFile = FileManageParamSet.downloadFile(httpCycleContext, s)
        FileManageApi.getInstance().downloadFile(downloadFile, object : OnResponseCallback<String>() {
            // The response string is not used here beyond the base handling.
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
            }
        })
    }

    fun shareFile(activity: Activity?, httpCycleContext: HttpCycleContext?, fileManageBean: FileManageBean) {
        val fileManageBeen = ArrayList<FileManageBean>()
        fileManageBeen.add(fileManageBean)
        val fileinfos = JSON.toJSONString(fileManageBeen)
        val shareFile = FileManageParamSet.shareFile(httpCycleContext, fileinfos)
        FileManageApi.getInstance().shareFile(shareFile, object : OnResponseCallback2<FileManageBean>(activity) {
            override fun onSuccess(bean: FileManageBean?) {
                super.onSuccess(bean)
                try {
                    // This shares the bean that was passed in, not the bean in the response. It
                    // requires a non-null activity.
                    view.shareFile(activity!!, fileManageBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Results are shown with ToastUtil on the activity, not through the view. No onFailure
     * override is given, so network failures get only the base handling.
     */
    fun saveToMine(activity: Activity, httpCycleContext: HttpCycleContext?, fileString: String?) {
        val saveToMine = FileManageParamSet.saveToMine(httpCycleContext, fileString)
        FileManageApi.getInstance().saveToMine(saveToMine, object : OnResponseCallback<Any>() {
            override fun onSuccess(o: Any?) {
                ToastUtil.showToast(activity, activity.getString(R.string.filemanage_suc))
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                ToastUtil.showToast(activity, activity.getString(R.string.filemanage_fail))
            }
        })
    }
}
