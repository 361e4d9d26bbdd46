package com.teldatro.libworkgroup.activity

import com.teldatro.libworkgroup.R
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil

/**
 * Camera of a sub-module grid: once camera, audio and storage are granted the camera opens for the
 * grid picked by requestCameraIndex / requestModuleViewIndex.
 */
class CameraPermissionSuccessListener(private val activity: WorkCircleCreateNewActivity) :
    PermissionUtil.PermissionRequestSuccessDialogListener {

    override fun permissionRequestSuccess(permissionName: String?) {
        activity.takeVideoOrPhoto()
    }

    /**
     * The refusal is kept as JSON under its permission type; status 1 also shows a toast.
     */
    override fun permissionRequestRefuse(entity: PermissionEntity?) {
        val permissionType = entity?.permissionType
        if (permissionType != null) EasyDataStore.putData(activity, permissionType, JsonUtil.objectToJson(entity))
        if (entity != null && 1 == entity.permissionStatus) {
            ToastUtil.showToast(activity, activity.getString(R.string.no_permission_r_w))
        }
    }

    override fun permissionRequestCancel() {}
}
