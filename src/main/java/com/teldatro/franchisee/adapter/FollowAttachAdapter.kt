/*
 * Lists attachment rows for a RecyclerView, each showing a file name plus either a download icon
 * (read mode) or a remove icon. Taps on the name and on the remove icon go to the OnItemListener
 * given to the constructor, while the download icon is handled here. It shows a loading dialog,
 * asks for storage permission, downloads the file into the app's external Downloads folder with
 * auth headers, and hands the finished file to OpenFile. The dialog is dismissed on completion,
 * download error, permission cancel or refusal.
 */
package com.teldatro.franchisee.adapter

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.franchisee.R
import com.teldatro.franchisee.databinding.ItemFollowAttachmentBinding
import com.teldatro.franchisee.model.AttachmentModel
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.oss.OssConstant
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.OpenFile
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.PermissionUtil.PermissionRequestSuccessDialogListener
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialLoadingDialog
import java.io.File

class FollowAttachAdapter(activity: Activity, var clickback: OnItemListener?) : BaseRecyclerViewAdapter<AttachmentModel>(activity) {

    /**
     * Read only when a row is bound, so changing it affects rows only as they are bound again;
     * setIsReadMode does not refresh the list itself.
     */
    private var isReadMode: Boolean = false

    fun setIsReadMode(read: Boolean) {
        isReadMode = read
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemViewBinding = ItemFollowAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PathViewHolder(itemViewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder returns PathViewHolder for every view type.
        val pathViewHolder = holder as PathViewHolder
        pathViewHolder.bindContent(position)
    }

    inner class PathViewHolder(private val viewBinding: ItemFollowAttachmentBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bindContent(position: Int) {
            val item: AttachmentModel = getItem(position)
            viewBinding.tvFileName.text = item.fileName

            // Read mode allows only downloading and edit mode only removing, so exactly one of the
            // two icons is visible per row.
            if (isReadMode) {
                viewBinding.ivDownload.visibility = View.VISIBLE
                viewBinding.ivRemove.visibility = View.GONE
            } else {
                viewBinding.ivDownload.visibility = View.GONE
                viewBinding.ivRemove.visibility = View.VISIBLE
            }
            viewBinding.tvFileName.setOnClickListener {
                clickback?.onItemPreview(item)
            }
            viewBinding.ivRemove.setOnClickListener {
                // Passes the position captured when this row was bound, not a position looked up
                // at click time.
                clickback?.onItemRemove(position)
            }
            viewBinding.ivDownload.setOnClickListener {
                downloadFile(item.url, item.fileName)
            }
        }

    }

    private fun downloadFile(url: String, fileName: String) {
        // Shown before the permission request, so every permission and download outcome that ends
        // the flow must dismiss it; being cancelable, the user can also close it by hand.
        val materialLoadingDialog = MaterialLoadingDialog(mActivity)
        materialLoadingDialog.setCancelable(true)
        materialLoadingDialog.setMessage(R.string.loading)
        materialLoadingDialog.show()

        // Android 13+ replaces the storage permissions with per-media ones
        val permissions: Array<String?> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf<String?>(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayOf<String?>(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        // The same reason text is used for both permission sets chosen above.
        val reason: String = this@FollowAttachAdapter.mActivity.getString(R.string.request_access_training_storage_reason)
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(mActivity, reason, "STORAGE", object : PermissionRequestSuccessDialogListener {
            override fun permissionRequestSuccess(permissionName: String?) {
                // The file lands in the app-specific external Downloads directory under the
                // attachment's own name, e.g. a fileName of report.pdf gives <app external
                // files>/Download/report.pdf.
                val path = File(mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName).absolutePath
                // Setup runs before getImpl on each download, so the downloader is initialised
                // with this activity's context before a task is created.
                FileDownloader.setup(mActivity)
                // The auth header value is the cached user token with the register info appended
                // directly, with no separator, and a Referer header is added as well.
                FileDownloader.getImpl().create(url).setPath(path).addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo()).addHeader("Referer", OssConstant.refererValue)
                    .setListener(object : FileDownloadListener() {
                        // Only completed and error react; pending, progress, paused, warn,
                        // connected, retry and blockComplete are left empty.
                        override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                        override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                        override fun completed(task: BaseDownloadTask) {
                            materialLoadingDialog.dismiss()
                            if (!TextUtils.isEmpty(path)) {
                                // The downloaded file is passed to OpenFile.sendFileToOther, which
                                // is handed the activity and the local path.
                                OpenFile.sendFileToOther(mActivity, path!!)
                            }
                        }

                        override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                        override fun error(task: BaseDownloadTask, e: Throwable) {
                            materialLoadingDialog.dismiss()
                            ToastUtil.showToast(mActivity, mActivity.getString(R.string.filemanage_fail))
                        }

                        override fun warn(task: BaseDownloadTask) {}
                        override fun connected(
                            task: BaseDownloadTask,
                            etag: String?,
                            isContinue: Boolean,
                            soFarBytes: Int,
                            totalBytes: Int
                        ) {
                        }

                        override fun retry(
                            task: BaseDownloadTask,
                            ex: Throwable,
                            retryingTimes: Int,
                            soFarBytes: Int
                        ) {
                        }

                        override fun blockComplete(task: BaseDownloadTask) {}
                    }).start()
            }

            override fun permissionRequestCancel() {
                materialLoadingDialog.dismiss()
            }

            override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                materialLoadingDialog.dismiss()
                val permissionType = permissionEntity?.permissionType
                // A refused request is serialised to JSON and stored under its permissionType key;
                // if the entity or its type is null, nothing is stored.
                val permissionStr = JsonUtil.objectToJson(permissionEntity)
                permissionType?.let { EasyDataStore.putData(mActivity, it, permissionStr) }
                // The no-storage toast appears only when the refused entity reports
                // permissionStatus 1; other statuses dismiss silently.
                if (permissionEntity != null && 1 == permissionEntity.permissionStatus) {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.no_storage_info))
                }
            }
        }, *permissions)
    }


    /**
     * Implemented by the owner of the list, which performs the actual removal and preview; the
     * adapter only reports the row position or model.
     */
    interface OnItemListener {

        fun onItemRemove(position: Int)

        fun onItemPreview(model: AttachmentModel)
    }
}
