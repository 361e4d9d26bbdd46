/*
 * Reacts to the outcome of a file permission request. On success it opens the system content
 * chooser, and the picked file comes back to the submit activity's onActivityResult. On refusal it
 * shows a toast only when the permission status is 1. Cancel does nothing.
 */
package com.teldatro.libproblem.activity

import android.content.Intent

import com.teldatro.libproblem.R
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil

class ProblemSubmitFilePermissionListener(
        private val activity: ProblemSubmitActivity
) : PermissionUtil.PermissionRequestSuccessDialogListener {

    override fun permissionRequestSuccess(permissionName: String?) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // The wildcard MIME type lets the chooser offer files of any kind.
        intent.type = "*/*"
        // 34: request code for picking a file
        activity.startActivityForResult(intent, 34)
    }

    override fun permissionRequestCancel() {
    }

    override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
        if (permissionEntity != null) {
            if (1 == permissionEntity.permissionStatus) {
                ToastUtil.showToast(activity, activity.getString(R.string.download_pdf_no_permission))
            }
        }
    }
}
