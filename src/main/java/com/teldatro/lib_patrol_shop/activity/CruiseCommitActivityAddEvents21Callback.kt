/*
 * Handles the result of a permission request from the patrol commit screen. On success it checks
 * storage access again, shows the start-recording bottom dialog and starts a one-second ticker
 * that drives the activity's handler. On refusal it saves the refused permission as JSON and may
 * show a toast. The ticker lives in the activity's mTimeDisposable1 field, so disposing it there
 * stops the ticks.
 */
package com.teldatro.lib_patrol_shop.activity

import androidx.core.content.ContextCompat
import com.teldatro.lib_patrol_shop.R
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

internal class CruiseCommitActivityAddEvents21Callback(private val activity: CruiseCommitActivity) : PermissionUtil.PermissionRequestSuccessDialogListener {
    override fun permissionRequestSuccess(permissionName: String?) {
        val permissionUtil = PermissionUtil.getInstance()
        // The recording flow starts only when requestStorageComm returns true; otherwise the user
        // gets the read/write no-permission toast and no dialog or ticker appears.
        if (permissionUtil != null && permissionUtil.requestStorageComm(activity)) {
            activity.bottomDialog.setDialogStyle(activity.getString(R.string.you_want_start_recording),activity.getString(R.string.start_recording), ContextCompat.getColor(activity, R.color.color_FF333333))
            activity.bottomDialog.showDialog()
            // A ticker is created only when none exists or the old one is disposed, so repeated
            // grants don't stack tickers that send duplicate messages.
            if (activity.mTimeDisposable1 == null || activity.mTimeDisposable1?.isDisposed == true) {
                // message 4097 is sent to the activity's handler once per second
                activity.mTimeDisposable1 = Flowable.interval(1L, TimeUnit.SECONDS).onBackpressureBuffer().observeOn(
                        AndroidSchedulers.mainThread()).subscribe { activity.mHandler.sendEmptyMessage(4097) }
            }
        } else {
            ToastUtil.showToast(activity, com.oblaria.lib_video.R.string.no_permission_r_w)
        }
    }

    override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
        val permissionType = permissionEntity?.permissionType
        val value = JsonUtil.objectToJson(permissionEntity)
        // The JSON is stored under the permissionType key, so a later refusal of the same type
        // overwrites the earlier record; a null type stores nothing.
        if (permissionType != null) {
            EasyDataStore.putData(activity.mContext, permissionType, value)
        }
        if (permissionEntity != null && 1 == permissionEntity.permissionStatus) {
            CommonUtils.showToast(activity.applicationContext, activity.getString(R.string.refuse_camera_audio_storage_name))
        }
    }

    override fun permissionRequestCancel() {
    }

}
