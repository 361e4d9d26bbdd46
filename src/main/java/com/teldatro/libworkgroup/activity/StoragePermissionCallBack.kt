package com.teldatro.libworkgroup.activity

import android.content.Intent
import com.teldatro.libworkgroup.R
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil

/**
 * Attachment of a new work circle post: once storage may be read, a picker for any file opens; the
 * file comes back to the activity with request code 34.
 */
class StoragePermissionCallBack(private val activity: WorkCircleCreateNewActivity) :
    PermissionUtil.PermissionRequestSuccessDialogListener {

    override fun permissionRequestSuccess(permissionName: String?) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        activity.startActivityForResult(intent, 34)
    }

    override fun permissionRequestRefuse(entity: PermissionEntity?) {
        if (entity != null && 1 == entity.permissionStatus) {
            ToastUtil.showToast(activity, activity.getString(R.string.no_permission_r_w))
        }
    }

    override fun permissionRequestCancel() {}
}
