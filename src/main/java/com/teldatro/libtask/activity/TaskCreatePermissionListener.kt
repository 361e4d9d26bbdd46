/*
 * Handles the result of a permission request made by TaskCreateActivity. On success it opens the
 * system file picker unless the activity already shows 50 attachments. On refusal it stores the
 * permission entity as JSON under its type and warns the user when the status is 1.
 */
package com.teldatro.libtask.activity

import android.content.Intent
import com.teldatro.libtask.R
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil

/**
 * 权限申请结果回调，成功后选择附件文件
 */
class TaskCreatePermissionListener(private val activity: TaskCreateActivity) : PermissionUtil.PermissionRequestSuccessDialogListener {
    override fun permissionRequestSuccess(permissionName: String?) {
        // Fifty is both the limit checked and the number placed in the toast, so the two must
        // change together.
        if (activity.attachmentDisplayViews.size >= 50) {
            CommonUtils.showToast(
                activity,
                activity.resources.getString(R.string.lib_task_task_upload_file_limit_toast, 50)
            )
            return
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // Any MIME type may be picked; the chosen file comes back to the activity's
        // onActivityResult under request code 34.
        intent.type = "*/*"
        activity.startActivityForResult(intent, 34)
    }

    override fun permissionRequestRefuse(entity: PermissionEntity?) {
        val permissionType = entity?.permissionType
        val permissionJson = JsonUtil.objectToJson(entity)
        // Nothing is stored when the type is null, because the type is the storage key.
        if (permissionType != null) {
            EasyDataStore.putData(activity, permissionType, permissionJson)
        }

        if (entity?.permissionStatus == 1) {
            CommonUtils.showToast(activity, activity.getString(R.string.lib_task_download_pdf_no_permission))
        }

    }

    override fun permissionRequestCancel() {

    }
}
