/*
 * Reacts to the outcome of a permission request made from the contract detail screen. On success
 * it shows a waiting dialog and calls getCrmExportRead with the current contract's id. On refusal
 * it stores the serialized PermissionEntity under its permissionType key, and it shows a
 * no-permission toast only when permissionStatus is 1. Cancelling does nothing.
 */
package com.teldatro.crm.activity

import com.teldatro.crm.R
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil

class CrmContractDetailPermissionListener(private val activity: CrmContractDetailNewActivity) : PermissionUtil.PermissionRequestSuccessDialogListener {
    override fun permissionRequestSuccess(permissionName: String?) {
        activity.startDialog(activity.getString(R.string.waitinging))
        // contractDetailBean must already be loaded here, because the non-null assertion throws
        // otherwise.
        activity.presenter?.getCrmExportRead(activity, activity.contractDetailBean!!.id, 2, 1)
    }

    override fun permissionRequestRefuse(entity: PermissionEntity?) {
        val json = JsonUtil.objectToJson(entity)
        entity?.permissionType?.let { EasyDataStore.putData(activity, it, json) };
        if (entity != null && 1 == entity.permissionStatus) {
            CommonUtils.showToast(activity,
                activity.getString(R.string.no_permission_r_w))
        }
    }

    override fun permissionRequestCancel() {
    }

}
