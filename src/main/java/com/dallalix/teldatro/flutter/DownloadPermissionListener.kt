/*
 * Reacts to the outcome of the storage permission request made by the delegate's download flow. On
 * success it either shows the delegate's target dialog for DICM files or queues the file into the
 * download queue directory, and it stops with a toast when that destination already exists. On
 * refusal it stores the permission entity as JSON in shared preferences, keyed by its permission
 * type.
 */
package com.dallalix.teldatro.flutter

import android.app.Activity
import com.dallalix.teldatro.R
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.train.download.DownloadManager
import com.teldatro.train.utils.Utils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil
import java.io.File

internal class DownloadPermissionListener(
    private val url: String,
    private val delegate: WDZBoostDelegate,
    private val activity: Activity,
    private val fileName: String
) : PermissionUtil.PermissionRequestSuccessDialogListener {
    override fun permissionRequestSuccess(permissionName: String?) {
        // This reads the delegate's lateinit targetDialog. previewHandle assigns it, and
        // handleDownloadPermission fills it with this file's name and URL before the request, so
        // the user picks the destination in that dialog.
        if (FileTypeUtils.isDICMFile(url)) {
//                DICM 文件时
            delegate.targetDialog.show(activity)
            return
        }
        val realName = Utils.formatMaterialRealName(fileName, url)
        val isAlreadyExist: Boolean =
            DownloadManager.getInstance()
                .hasAlreadyExist(DownloadManager.DOWNLOAD_QUEUE_PATH + File.separator + realName)

        if (isAlreadyExist) {
            ToastUtil.showToast(activity, activity.getString(R.string.already_added_queue))
            return
        }

        DownloadManager.getInstance()
            .newTask(
                url,
                realName,
                DownloadManager.DOWNLOAD_QUEUE_PATH + File.separator + realName
            )
            .create()
            .start()
        ToastUtil.showToast(activity, activity.getString(R.string.already_add_queue))
    }

    override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
        val permissionType = permissionEntity?.permissionType
        val jsonStr = JsonUtil.objectToJson(permissionEntity)
        val sp: SharedPreferencesUtils? = SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")
        sp?.setParam(activity, permissionType, jsonStr)
        // Only permissionStatus 1 produces the toast; other statuses are only stored.
        if (permissionEntity != null && 1 == permissionEntity.permissionStatus) {
            CommonUtils.showToast(activity, activity.getString(R.string.no_storage_info))
        }
    }

    override fun permissionRequestCancel() {
    }

}
