/*
 * Shows the attachment section of a summary screen: a list of OpenShopAttachment items, or a
 * "none" text when there are none, plus a row that routes to a store document page. Tapping an
 * item opens it either in an in-app reader route or through the system with ACTION_VIEW. The
 * download action first asks for storage permission. It then checks that the target path stays
 * under a per-user folder and downloads with FileDownloader while a shared loading dialog is
 * shown. On completion it sends a record request for the attachment id.
 */
package com.teldatro.lib_open_shop.widget.summary

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.openshop.OpenShopApi
import com.teldatro.api.openshop.OpenShopParamsSet
import com.teldatro.common.Constants
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.adapter.OpenShopSummaryFileListAdapter
import com.teldatro.lib_open_shop.bean.OpenShopAttachment
import com.teldatro.lib_open_shop.bean.OvoViewDataModel
import com.teldatro.lib_open_shop.databinding.ViewOpenShopSummaryFileBinding
import com.teldatro.lib_open_shop.utils.OpenShopFileTypeUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.oss.OssConstant
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialLoadingDialog
import java.io.File
import java.io.IOException

class OpenShopSummaryFileDataView constructor(activity: Activity, data : OvoViewDataModel?) : LinearLayout(activity) {

    var activity : Activity
    var data : OvoViewDataModel? = null
    /**
     * Shared by every download: shown once the path check passes, dismissed on completion, on
     * error and on permission cancel. It is created at the end of initialize, before any click can
     * reach downloadFile.
     */
    var mLoadingDialog: MaterialLoadingDialog?=null
    /**
     * Assigned in initialize before the RecyclerView is given it and before refreshList, so later
     * uses in this class see it set.
     */
    private lateinit var fileAdapter:OpenShopSummaryFileListAdapter
    private val binding: ViewOpenShopSummaryFileBinding by lazy {
        ViewOpenShopSummaryFileBinding.inflate(LayoutInflater.from(context), this, false)
    }
    init {
        this.activity = activity
        this.data = data
        initialize()
    }

    private fun initialize(){
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        fileAdapter = OpenShopSummaryFileListAdapter(activity, object : OpenShopSummaryFileListAdapter.ListCallback {
            override fun onItemClick(
                fileManageBean: OpenShopAttachment,
                position: Int
            ) {
                // Only URLs that OpenShopFileTypeUtils accepts go to the reader route, which
                // receives the URL under the key "URL". Any other URL is parsed and handed to
                // whatever app handles ACTION_VIEW.
                if (OpenShopFileTypeUtils.isOpenShopSupportFile(fileManageBean.fileUrl)) {
                    val bundle = Bundle()
                    bundle.putString("URL", fileManageBean.fileUrl)
                    OvoRouter.build("/lib_open_shop/OpenShopFileAttachmentReaderActivity").with(bundle).navigation()
                } else {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    val uri: Uri = Uri.parse(fileManageBean.fileUrl)
                    intent.data = uri
                    activity.startActivity(intent)
                }
            }

            override fun download(
                fileManageBean: OpenShopAttachment,
                position: Int
            ) {
                // The attachment id is passed as text because attachRecordParams, called after a
                // successful download, takes it that way.
                downloadFile(
                    fileManageBean.fileUrl,
                    fileManageBean.fileName,
                    fileManageBean.id.toString()
                )
            }
        })
        binding.rvOpenShopFileList.layoutManager = LinearLayoutManager(activity)
        binding.rvOpenShopFileList.adapter = this@OpenShopSummaryFileDataView.fileAdapter

        // The list is shown only when attachments is non-null and non-empty; otherwise the empty
        // text takes its place. The adapter is attached in both cases.
        if (data?.attachments != null && data?.attachments!!.isNotEmpty()) {
            binding.rvOpenShopFileList.visibility = View.VISIBLE
            binding.tvOpenShopFileListNone.visibility = View.GONE
            this@OpenShopSummaryFileDataView.fileAdapter.refreshList(data?.attachments)

        } else {
            binding.tvOpenShopFileListNone.visibility = View.VISIBLE
            binding.rvOpenShopFileList.visibility = View.GONE
        }

        binding.rlOpenShopAttachment.setOnClickListener {
            val bundle = Bundle()
            // With a null data, depId is null and toString turns it into the text "null", while
            // STORE_NAME is put as null.
            bundle.putString("STORE_ID", data?.depId.toString())
            bundle.putString("STORE_NAME", data?.depName)
            OvoRouter.build("/lib_open_shop/StoreOpenShopDocumentActivity").with(bundle).navigation()
        }

        // Cancelable, so the user can dismiss it while a download keeps running; the message is
        // set once here and reused for every download.
        mLoadingDialog= MaterialLoadingDialog(activity).apply {
            setCancelable(true)
        }
        mLoadingDialog?.setMessage(activity.getString(R.string.downloading))
    }

    /**
     * 下载文件
     */
    private fun downloadFile(fileUrl: String, fileName: String, attachId:String) {
        var reason = activity.getString(R.string.request_access_training_storage_reason)
        // The reason text is shown in the permission dialog. Both storage permissions are
        // requested under the "STORAGE" type, and the download only starts from
        // permissionRequestSuccess.
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(activity, reason, "STORAGE", object : PermissionUtil.PermissionRequestSuccessDialogListener {
            override fun permissionRequestSuccess(permissionName: String?) {
                // The folder and the file share the prefix DOWNLOAD_FILE + packageName + "/" +
                // cached user id; the file only adds "/" + fileName.
                val downloadFolder = File(
                    Constants.Path.DOWNLOAD_FILE + activity.applicationContext.packageName + "/" +
                            LoginUtils.getCachedUserId()
                )
                val downloadFile = File(
                    Constants.Path.DOWNLOAD_FILE + activity.applicationContext.packageName + "/" +
                            LoginUtils.getCachedUserId() + "/" + fileName
                )
                // fileName comes from the attachment. A name such as "../x.pdf" resolves to the
                // parent of the user folder, so its canonical path fails the prefix test, and the
                // download is refused with a failure toast before the dialog appears.
                if (!isInsideFolder(downloadFolder, downloadFile)) {
                    ToastUtil.showToast(
                        activity,
                        activity.getString(R.string.filemanage_fail)
                    )
                    return
                }
                mLoadingDialog?.show()
                val downloadPath = downloadFile.absolutePath
                // Setup runs on every download, with this activity, before getImpl is used.
                FileDownloader.setup(activity)
                FileDownloader.getImpl().create(fileUrl)
                    .setPath(downloadPath)
                    .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                    .addHeader("Referer", OssConstant.refererValue)
                    .setListener(object : FileDownloadListener() {
                        // These callbacks are left empty; only completed and error change the UI.
                        override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                        override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {}
                        override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                        override fun blockComplete(task: BaseDownloadTask) {}
                        override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {}
                        // The toast's format string is filled with the folder path, not the full
                        // file path. The record request is then sent with a null callback, so its
                        // result is not handled here.
                        override fun completed(task: BaseDownloadTask) {
                            mLoadingDialog?.dismiss()
                            CommonUtils.showToast(
                                activity,
                                String.format(
                                    getResources().getString(R.string.file_download_completed),
                                    Constants.Path.DOWNLOAD_FILE + activity.applicationContext.packageName + "/" + LoginUtils.getCachedUserId()))

                            OpenShopApi.getInstance()?.attachRecordRequest(
                                OpenShopParamsSet.attachRecordParams(
                                    activity as HttpCycleContext,
                                    attachId
                                ),
                                null
                            )
                        }

                        override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                        override fun error(task: BaseDownloadTask, e: Throwable) {
                            mLoadingDialog?.dismiss()
                            ToastUtil.showToast(
                                activity,
                                activity.getString(R.string.filemanage_fail)
                            )
                        }

                        override fun warn(task: BaseDownloadTask) {}
                    })
                    .start()
            }
            override fun permissionRequestCancel() {
                // The dialog is only shown after permission succeeds, so here it is normally not
                // showing yet.
                mLoadingDialog?.dismiss()
            }

            override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                // The refused entity is stored as JSON under its permissionType key, and skipped
                // when that key is null. A toast is shown only when permissionStatus equals 1.
                val key = permissionEntity?.permissionType
                val value = JsonUtil.objectToJson(permissionEntity)
                if (key != null) {
                    EasyDataStore.putData(activity, key, value)
                }
                if (permissionEntity?.permissionStatus == 1) {
                    ToastUtil.showToast(activity, activity.getString(R.string.no_storage_info))
                }
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
    }

    /**
     * Both paths are canonicalized, so ".." segments and symbolic links are resolved. The appended
     * separator keeps a sibling such as "/a/bc/f" from matching the folder "/a/b", and it also
     * makes the folder itself count as outside. An IOException yields false, which refuses the
     * download.
     */
    private fun isInsideFolder(folder: File, file: File): Boolean {
        return try {
            file.canonicalPath.startsWith(folder.canonicalPath + File.separator)
        } catch (e: IOException) {
            false
        }
    }
}
