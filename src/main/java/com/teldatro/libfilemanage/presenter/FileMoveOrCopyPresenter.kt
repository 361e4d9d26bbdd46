package com.teldatro.libfilemanage.presenter

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.filemanager.FileManageApi
import com.teldatro.api.filemanager.FileManageParamSet
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.activity.FileMainActivity
import com.teldatro.libfilemanage.iview.IFileMoveOrCopyView
import com.teldatro.libfilemanage.util.FileManageUtil
import com.teldatro.model.filemanage.FileListBean
import com.teldatro.model.filemanage.FileManageBean
import com.teldatro.model.filemanage.FileRootBean
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils

class FileMoveOrCopyPresenter : BaseMvpPresenter<IFileMoveOrCopyView>() {

    /**
     * Set only by findGroupAndPrivateFile. findFolder reads it for the same prefix check, so that
     * call must come first; otherwise the prefix becomes "null201" and no code matches.
     */
    private var user: User? = null

    override fun initialize() {

    }

    /**
     * 获取群组与私密文件
     */
    fun findGroupAndPrivateFile(httpCycleContext: HttpCycleContext?, activity: Activity?, isRefresh: Boolean) {
        user = LoginUtils.getCachedUser()
        // Refreshes skip showStateLoading. Only a first load switches the view to its loading
        // state.
        if (!isRefresh) {
            try {
                view.showStateLoading()
            }catch (ex: Exception) { ex.printStackTrace() }
        }
        FileManageApi.getInstance().findGroupAndPrivateFile(FileManageParamSet.findGroupAndPrivateFile(httpCycleContext), object : OnResponseCallback2<List<FileRootBean>>() {
            override fun onSuccess(list: List<FileRootBean>?) {
                try {
                    if (!ListUtils.isEmpty(list)) {
                        val filemack: MutableList<FileManageBean> = ArrayList()
                        filemack.clear()
                        for (i in list.indices) {
                            val f = FileManageBean()
                            f.id = list[i].id
                            f.fileName = list[i].fileName
                            // Root entries are forced to fileType 1, the only type findFolder
                            // keeps, so top-level and nested entries pass the same filter.
                            f.fileType = 1
                            f.updatetime = list[i].updatetime
                            f.fileCode = list[i].fileCode
                            // -1 marks top-level entries; the same value goes to setFileList
                            // below.
                            f.parentId = -1
                            // activity must be non-null here. A null throws, the catch swallows it
                            // and setFileList is never called for this load.
                            f.roleId = if(FileManageUtil.isAdmin(activity!!)) 3 else 0
                            // A code starting with the current user's id plus "201" raises roleId
                            // to 3 even for non-admins. For example, user id 42 gives the prefix
                            // "42201".
                            if (list[i].fileCode.startsWith(user?.id.toString() + "201")) {
                                f.roleId = 3
                            }
                            filemack.add(f)
                        }
                        view.setFileList(filemack, -1)
                    }else {
                        // An empty reply still calls setFileList, so the view leaves its loading
                        // state.
                        view.setFileList(listOf(), -1)
                    }
                }catch (ex: Exception) { ex.printStackTrace() }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Server-side and network errors both deliver an empty root list.
                    view.setFileList(listOf(), -1)
                }catch (ex: Exception) { ex.printStackTrace() }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view.setFileList(listOf(), -1)
                }catch (ex: Exception) { ex.printStackTrace() }
            }
        })
    }

    /** 获得文件列表
     * @param httpCycleContext
     * @param parentId
     * @param filecode
     */
    fun findFolder(
        httpCycleContext: HttpCycleContext?,
        parentId: Int,
        filecode: String?,
        isRefresh: Boolean
    ) {
        if (!isRefresh) {
            try {
                view.showStateLoading()
            }catch (ex: Exception) { ex.printStackTrace() }
        }
        FileManageApi.getInstance().findFolder(
            FileManageParamSet.findFolder(httpCycleContext, parentId, filecode),
            object : OnResponseCallback2<FileListBean>() {
                override fun onSuccess(o: FileListBean?) {
                    try {
                        if (!ListUtils.isEmpty(o.filelist)) {
                            val filemack = mutableListOf<FileManageBean>()
                            filemack.clear()
                            for (i in o.filelist.indices) {
                                // Entries of any other fileType are dropped, so a folder holding
                                // only such entries shows as empty.
                                if (o.filelist[i].fileType == 1) {
                                    // This is the same prefix rule as the root list. roleId is
                                    // written into the response object in place before it reaches
                                    // the view.
                                    if (o.filelist[i].fileCode.startsWith(
                                            user?.id.toString() + "201"
                                        )
                                    ) {
                                        o.filelist[i].roleId = 3
                                    }
                                    filemack.add(o.filelist[i])
                                }
                            }
                            if (!ListUtils.isEmpty(filemack)) {
                                view.setFileList(filemack,parentId)
                            }else {
                                view.setFileList(mutableListOf(),parentId)
                            }
                        }else {
                            view.setFileList(mutableListOf(),parentId)
                        }
                    }catch (ex: Exception) { ex.printStackTrace() }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    try {
                        // Both error paths show an empty list under the requested parentId.
                        view.setFileList(mutableListOf(),parentId)
                    }catch (ex: Exception) { ex.printStackTrace() }
                }

                override fun onFailure(i: Int, s: String?) {
                    try {
                        view.setFileList(mutableListOf(),parentId)
                    }catch (ex: Exception) { ex.printStackTrace() }
                }
            }
        )
    }

    /**
     * 新建
     */
    fun uploadFile(
        activity: Activity,
        httpCycleContext: HttpCycleContext?,
        parentId: Int,
        fileCode: String?,
        fileString: String?,
        type: Int
    ) {
        FileManageApi.getInstance().uploadFile(
            FileManageParamSet.uploadFile(httpCycleContext, parentId, fileCode, fileString),
            object : OnResponseCallback<Any>(activity) {
                override fun onSuccess(t: Any?) {
                    super.onSuccess(t)
                    try {
                        view.showToast(activity.getString(R.string.filemanage_create_success))
                        // The view is refreshed on success and on both failure paths, so its list
                        // is reloaded whatever the outcome.
                        view.refreshData()
                        // Only type 2 offers to open FileMainActivity. The current activity is
                        // finished, so back does not return to it.
                        if (type == 2) {
                            val builder = AlertDialog.Builder(activity)
                            builder.setTitle(R.string.filemanage_goto_filemodule)
                            builder.setPositiveButton(R.string.filemanage_view,object :DialogInterface.OnClickListener{
                                override fun onClick(di: DialogInterface?, i: Int) {
                                    val intent = Intent(activity, FileMainActivity::class.java)
                                    activity.startActivity(intent)
                                    activity.finish()
                                }

                            })
                            builder.show()
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view.showToast(activity.getString(R.string.filemanage_create_fail))
                        view.refreshData()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view.showToast(activity.getString(R.string.filemanage_create_fail))
                        view.refreshData()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * 移动文件
     */
    fun moveFile(
        activity: Activity,
        httpCycleContext: HttpCycleContext?,
        parentId: Int,
        filecode: String?,
        fileString: String?
    ) {
        FileManageApi.getInstance().moveFile(
            FileManageParamSet.moveFile(httpCycleContext, parentId, filecode, fileString),
            object : OnResponseCallback2<Any>(activity) {
                override fun onSuccess(t: Any?) {
                    super.onSuccess(t)
                    try {
                        view.closeActivity(1)
                    }catch (ex: Exception) { ex.printStackTrace() }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        // NO_MOVEFILE only shows a toast and leaves the screen open. Any other
                        // error closes it with -1; success closes it with 1.
                        if (resultCode == "NO_MOVEFILE") {
                            view.showToast(activity.getString(R.string.filemanage_move_or_copy_not_support))
                        }else {
                            view.closeActivity(-1)
                        }
                    }catch (ex: Exception) { ex.printStackTrace() }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view.closeActivity(-1)
                    }catch (ex: Exception) { ex.printStackTrace() }
                }
            }
        )
    }

    /**
     * 复制文件
     */
    fun copyFile(
        activity: Activity,
        httpCycleContext: HttpCycleContext?,
        parentId: Int,
        filecode: String?,
        fileString: String?
    ) {
        FileManageApi.getInstance().copyFile(
            FileManageParamSet.copyFile(httpCycleContext, parentId, filecode, fileString),
            object : OnResponseCallback2<Any>(activity) {
                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    try {
                        view.closeActivity(1)
                    }catch (ex: Exception) { ex.printStackTrace() }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        // This follows the same split as moveFile, keyed on NO_COPYFILE.
                        if (resultCode == "NO_COPYFILE") {
                            view.showToast(activity.getString(R.string.filemanage_move_or_copy_not_support))
                        }else {
                            view.closeActivity(-1)
                        }
                    }catch (ex: Exception) { ex.printStackTrace() }
                }

                override fun onFailure(i: Int, s: String?) {
                    super.onFailure(i, s)
                    try {
                        view.closeActivity(-1)
                    }catch (ex: Exception) { ex.printStackTrace() }
                }
            }
        )
    }
}
