/*
 * Handles the outcome of a permission request for the quick-create activity. On success it opens
 * the system content picker for any file type and asks for its result under request code 34. A
 * cancel does nothing. A refusal shows the no-permission toast only when the entity is non-null
 * and its permissionStatus is 1.
 */
package com.teldatro.libproblem.activity

import android.content.Intent
import com.teldatro.libproblem.R
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil

internal class ProblemQuickCreateActivityInitViews9Listener(private val activity: ProblemQuickCreateActivity) :
    PermissionUtil.PermissionRequestSuccessDialogListener {
    override fun permissionRequestSuccess(permissionName: String?) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"//选择任意类型文件
        activity.startActivityForResult(intent, 34);
    }

    override fun permissionRequestCancel() {

    }

    override fun permissionRequestRefuse(entity: PermissionEntity?) {
        if (entity != null && entity.permissionStatus == 1) {
            ToastUtil.showToast(activity, activity.getString(R.string.download_pdf_no_permission))
        }
    }

}
