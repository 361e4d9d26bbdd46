/*
 * Builds a section listing the attachments of an OpenShopDataModel, where each item can be opened
 * or downloaded. The adapter's callbacks send a tap either to the in-app reader route or to a
 * system ACTION_VIEW intent, and send a download request to downloadFile. downloadFile asks for
 * storage or media permission through PermissionUtil. Once permission is granted, it shows the
 * shared loading dialog and starts a FileDownloader task into a per-app, per-user folder. When the
 * task completes it records the download through OpenShopApi. Tapping the header row forwards code
 * 2 to the jump callback.
 */
package com.teldatro.lib_store_home.widget

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.api.openshop.OpenShopApi
import com.teldatro.api.openshop.OpenShopParamsSet
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_open_shop.utils.OpenShopFileTypeUtils
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.OpenShopFileListAdapter
import com.teldatro.lib_store_home.callback.OpenShopJumpCallback
import com.teldatro.lib_store_home.databinding.ViewOpenShopFileBinding
import com.teldatro.lib_store_home.model.OpenShopAttachment
import com.teldatro.lib_store_home.model.OpenShopDataModel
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

/**
 * description ： 开业文件
 */
class OpenShopFileView(
    var activity: Activity,
    var name: String,
    var model: OpenShopDataModel?,
    var callback: OpenShopJumpCallback
) : LinearLayout(activity) {

    /**
     * Assigned in initialize, which runs from init, so the adapter exists before the list or any
     * click can reach it.
     */
    private lateinit var fileAdapter: OpenShopFileListAdapter
    /**
     * Created once in initialize and reused by every download; it is shown only after permission
     * is granted and is dismissed on completion, error or cancel.
     */
    private var mLoadingDialog: MaterialLoadingDialog? = null
    /**
     * Must stay declared above the init block, because Kotlin runs property initializers and init
     * blocks in source order, and initialize reads binding.
     */
    private val binding: ViewOpenShopFileBinding = ViewOpenShopFileBinding.inflate(LayoutInflater.from(context))


    init {
        initialize()
    }

    private fun initialize() {
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding.tvOpenShopAttachmentName.text = name
        fileAdapter = OpenShopFileListAdapter(activity, object : OpenShopFileListAdapter.ListCallback {
            override fun onItemClick(fileManageBean: OpenShopAttachment, position: Int) {
                // Files whose URL the helper accepts go to the reader route with the URL under the
                // "URL" key; any other URL goes to the system, which picks an app for ACTION_VIEW.
                if (OpenShopFileTypeUtils.isOpenShopSupportFile(fileManageBean.fileUrl)) {
                    val bundle = Bundle().apply {
                        putString("URL", fileManageBean.fileUrl)
                    }
                    OvoRouter.build("/lib_open_shop/OpenShopFileAttachmentReaderActivity")
                        .with(bundle).navigation()
                } else {
                    val intent = Intent().apply {
                        action = Intent.ACTION_VIEW
                        val uri: Uri = Uri.parse(fileManageBean.fileUrl)
                        data = uri
                    }
                    activity.startActivity(intent)
                }
            }

            override fun download(fileManageBean: OpenShopAttachment, position: Int) {
                // The numeric id is turned into a string because the download-record request sent
                // on completion takes the attachment id as text.
                downloadFile(
                    fileManageBean.fileUrl, fileManageBean.fileName,
                    fileManageBean.id.toString()
                )
            }

        })

        binding.rvOpenShopFileList.layoutManager = LinearLayoutManager(activity)
        binding.rvOpenShopFileList.adapter = fileAdapter

        // A null model and a null or empty attachment list both show the empty-state label, so
        // refreshList is reached only with a non-empty list.
        if (model == null || model?.attachments.isNullOrEmpty()) {
            binding.tvOpenShopFileListNone.visibility = View.VISIBLE
            binding.rvOpenShopFileList.visibility = View.GONE
        } else {
            binding.tvOpenShopFileListNone.visibility = View.GONE
            binding.rvOpenShopFileList.visibility = View.VISIBLE
            fileAdapter.refreshList(model?.attachments)
        }
        // Code 2 tells the shared jump callback that this attachment section was tapped;
        // OpenShopTaskView sends 1 for its own section.
        binding.rlOpenShopAttachment.setOnClickListener {
            callback.onItemClick(2)
        }

        //加载loading
        mLoadingDialog = MaterialLoadingDialog(activity)
        // Being cancelable lets the user close the dialog with back; nothing here links that to
        // the download task, which keeps running.
        mLoadingDialog?.setCancelable(true)
        mLoadingDialog?.setMessage(activity.getString(R.string.downloading))
    }


    private fun downloadFile(
        url: String,
        fileName: String, attachId: String
    ) {
        val permissionReason: String =
            activity.getString(R.string.request_access_training_storage_reason)
        var permissions: Array<String?> = arrayOf()
        // API 33 and above request the granular READ_MEDIA permissions, while older versions
        // request read and write external storage; the chosen array is spread into the vararg call
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = arrayOf(
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            permissions = arrayOf(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        // Because of the safe call, if getInstance returns null then no permission dialog appears
        // and no download starts.
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
            activity,
            permissionReason,
            "STORAGE",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    mLoadingDialog?.show()
                    // Files are grouped per app package and per cached user id, so different users
                    // on one device write to separate folders.
                    val baseDir = File(
                        com.teldatro.common.Constants.Path.DOWNLOAD_FILE +
                                activity.applicationContext.packageName + "/" + LoginUtils.getCachedUserId()
                    )
                    val target = File(baseDir, fileName)
                    // Rejects any name whose canonical path leaves the folder: "../a.pdf" resolves
                    // above baseDir, and the added separator stops a sibling such as ".../12345"
                    // from matching the base ".../123".
                    if (!target.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
                        mLoadingDialog?.dismiss()
                        ToastUtil.showToast(
                            activity,
                            activity.getString(R.string.filemanage_fail)
                        )
                        return
                    }
                    val path: String = target.absolutePath
                    // setup is called before every getImpl, which ensures the downloader has been
                    // set up with a context on this path.
                    FileDownloader.setup(activity)
                    // The authorization header is the cached token followed directly by the
                    // registration info, with no separator between them.
                    FileDownloader.getImpl().create(url)
                        .setPath(path)
                        .addHeader(
                            "Ovo-Authorization",
                            LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo()
                        )
                        .addHeader("Referer", OssConstant.refererValue)
                        .setListener(object : FileDownloadListener() {
                            // The paused, pending, progress, connected, blockComplete, retry and
                            // warn handlers are empty, so the loading dialog stays up until
                            // completed or error fires.
                            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                            }

                            // The toast shows the destination folder rather than the full file
                            // path. The record call that follows passes null as its handler, so
                            // its response is ignored. It also casts the activity to
                            // HttpCycleContext, so the hosting activity must implement that type.
                            override fun completed(task: BaseDownloadTask) {
                                mLoadingDialog?.dismiss()
                                CommonUtils.showToast(
                                    activity, String.format(
                                        resources.getString(com.teldatro.lib_open_shop.R.string.file_download_completed),
                                        com.teldatro.common.Constants.Path.DOWNLOAD_FILE +
                                                activity.applicationContext.packageName + "/" + LoginUtils.getCachedUserId()
                                    )
                                )
                                // 下载次数
                                OpenShopApi.getInstance()?.attachRecordRequest(
                                    OpenShopParamsSet.attachRecordParams(
                                        activity as HttpCycleContext,
                                        attachId
                                    ),
                                    null
                                )
                            }

                            override fun pending(
                                task: BaseDownloadTask,
                                soFarBytes: Int,
                                totalBytes: Int
                            ) {
                            }

                            override fun progress(
                                task: BaseDownloadTask,
                                soFarBytes: Int,
                                totalBytes: Int
                            ) {
                            }

                            // Uses the same failure message as the path check, so the user cannot
                            // tell a rejected name from a failed transfer.
                            override fun error(task: BaseDownloadTask, e: Throwable) {
                                mLoadingDialog?.dismiss()
                                ToastUtil.showToast(
                                    activity,
                                    activity.getString(R.string.filemanage_fail)
                                )
                            }

                            override fun connected(
                                task: BaseDownloadTask,
                                etag: String?,
                                isContinue: Boolean,
                                soFarBytes: Int,
                                totalBytes: Int
                            ) {
                            }

                            override fun blockComplete(task: BaseDownloadTask) {
                            }

                            override fun retry(
                                task: BaseDownloadTask,
                                ex: Throwable,
                                retryingTimes: Int,
                                soFarBytes: Int
                            ) {
                            }

                            override fun warn(task: BaseDownloadTask) {
                            }
                        }).start()
                }

                // The refusal entity is saved as JSON under its permissionType key, and only when
                // that key is non-null. A toast appears only when permissionStatus equals 1.
                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    val permissionType = entity?.permissionType
                    val permissionStr = JsonUtil.objectToJson(entity)
                    if (null != permissionType) {
                        EasyDataStore.putData(activity, permissionType, permissionStr)
                    }
                    if (entity != null) {
                        if (1 == entity.permissionStatus) {
                            ToastUtil.showToast(
                                activity,
                                activity.getString(R.string.no_storage_info)
                            )
                        }
                    }
                }

                // Cancel arrives before any download has started, so dismissing here only clears a
                // dialog that was never shown.
                override fun permissionRequestCancel() {
                    mLoadingDialog?.dismiss()
                }
            },
            *permissions
        )
    }
}
