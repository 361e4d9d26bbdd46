/*
 * Adapts PermissionUtil's result callbacks for the cache screen. A grant runs the given action. A
 * refusal stores the permission entity as JSON in the TELDATRO_APP.prefs preferences under its
 * permission type, and shows a toast when permissionStatus is 1. A cancel does nothing.
 */
package com.teldatro.train.ui.material.activity

import com.teldatro.model.permission.PermissionEntity
import com.teldatro.train.R
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SharedPreferencesUtils

class StorageRequestSuccessListener(
    private val onGranted: () -> Unit,
    private val activity: CourseCacheSelectActivity
) : PermissionUtil.PermissionRequestSuccessDialogListener {

    override fun permissionRequestSuccess(permissionName: String?) {
        onGranted()
    }

    override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
        val permissionType = permissionEntity?.permissionType
        val json = JsonUtil.objectToJson(permissionEntity)
        SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")
            ?.setParam(activity, permissionType, json)
        if (permissionEntity != null && 1 == permissionEntity.permissionStatus) {
            CommonUtils.showToast(activity, activity.getString(R.string.train_no_storage_info))
        }
    }

    override fun permissionRequestCancel() {
    }
}
