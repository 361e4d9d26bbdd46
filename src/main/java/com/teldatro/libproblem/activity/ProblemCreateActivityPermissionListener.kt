/*
 * Handles permission request outcomes for ProblemCreateActivity. Success opens the system picker
 * for any file type under request code 34, which the activity's result handling must match. A
 * refusal whose status is 1 shows a toast, and cancel does nothing.
 */
package com.teldatro.libproblem.activity

import android.content.Intent
import com.teldatro.libproblem.R
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil

class ProblemCreateActivityPermissionListener internal constructor(private val activity: ProblemCreateActivity) :
    PermissionUtil.PermissionRequestSuccessDialogListener {

    override fun permissionRequestSuccess(permissions: String?) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"//选择任意文件
        activity.startActivityForResult(intent, 34);
    }

    override fun permissionRequestRefuse(entity: PermissionEntity?) {
        entity?.permissionStatus?.let {
            if (1 == it) {
                ToastUtil.showToast(
                    activity,
                    activity.getString(R.string.download_pdf_no_permission)
                )
            }
        }
    }

    override fun permissionRequestCancel() {}
}
