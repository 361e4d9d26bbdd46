/*
 * Reacts to the outcome of a recording permission request for CruiseCommitNewActivity. On success
 * it also checks storage access and logs a click point for shop patrol tasks. It then shows a
 * three-second countdown before starting the recorder on a new timestamped .aac file, and two
 * chronometers start counting. A refused request is saved as JSON under its permission type and
 * may show a toast. Cancelling does nothing.
 */
package com.teldatro.lib_patrol_shop.activity

import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View

import androidx.core.content.ContextCompat

import com.teldatro.common.Constants
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil

class RecordingPermissionListener(private val owner: CruiseCommitNewActivity) : PermissionUtil.PermissionRequestSuccessDialogListener {

    override fun permissionRequestSuccess(permissionName: String?) {
        // requestStorageComm returns a nullable Boolean. Comparing it with true treats null like
        // false, which falls through to the no-permission toast.
        if (PermissionUtil.getInstance()?.requestStorageComm(owner) == true) {
            if (owner.checkType == CruiseCommitNewActivity.TYPE_CRUSE_SHOP_PATROL) {
                WDZBuriedPointManager.getInstance().addPoint(
                    owner.mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_RECORD.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_RECORD.pageName,
                    BuriedPointEventType.Click
                )
            }
            owner.binding.ivRecording.setImageDrawable(ContextCompat.getDrawable(owner, R.drawable.ico_mic_solid_red))
            owner.binding.tvRecording.setTextColor(ContextCompat.getColor(owner, R.color.color_FFFF1111))
            owner.binding.tvRecording.text = owner.getString(R.string.start_recording_soon)
            // Three-second timer with one-second ticks. The recorder is not touched until
            // onFinish.
            object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    owner.binding.tvRecordingTime.visibility = View.VISIBLE
                    // Adding 400 ms before integer division keeps a tick that lands just under a
                    // whole second on that second. For example, 2990 ms gives 3390/1000 = 3, shown
                    // as "3s".
                    owner.binding.tvRecordingTime.text = ((millisUntilFinished + 400) / 1000).toString() + "s"
                }

                override fun onFinish() {
                    owner.binding.tvRecordingTime.visibility = View.GONE
                    owner.binding.llAudio.background = ContextCompat.getDrawable(owner, R.drawable.bg_ffe3e3_radius_12)
                    owner.binding.ivRecording.setImageDrawable(ContextCompat.getDrawable(owner, R.drawable.icon_recording_stop))
                    owner.binding.tvRecording.text = owner.getString(R.string.recording2)

                    // Builds BASE_AUDIO_PATH/groupId/userId/currentTimeMillis.aac, so each
                    // recording gets a new file name. The path is stored on the activity and
                    // handed to the recorder before startRecording.
                    owner.audioPath = Constants.Path.BASE_AUDIO_PATH + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUserId() + "/" + System.currentTimeMillis() + ".aac"
                    owner.recorderUtil?.audioFilePath = owner.audioPath
                    // The same directory, without the file name, is passed to BitmapUtils.setDirs
                    // before recording begins.
                    BitmapUtils.setDirs(Constants.Path.BASE_AUDIO_PATH + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUserId() + "/")
                    owner.recorderUtil?.startRecording()

                    owner.binding.chronometer.visibility = View.VISIBLE
                    // Both chronometers are based on the current elapsed realtime, so each counts
                    // from zero at recording start.
                    owner.binding.chronometer.base = SystemClock.elapsedRealtime()
                    owner.binding.chronometer.start()

                    owner.binding.chronometerTop.base = SystemClock.elapsedRealtime()
                    owner.binding.chronometerTop.start()
                }
            }.start()
        } else {
            ToastUtil.showToast(owner, R.string.no_permission_r_w)
        }
    }

    override fun permissionRequestCancel() {}

    override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
        val permissionType = permissionEntity?.permissionType
        val value = JsonUtil.objectToJson(permissionEntity)
        // The refused entity is persisted as JSON under its permission type as the key. If there
        // is no type, nothing is stored.
        permissionType?.let { EasyDataStore.putData(owner.mContext, it, value) }
        // The toast appears only when permissionStatus equals 1.
        if (permissionEntity != null && 1 == permissionEntity.permissionStatus) {
            CommonUtils.showToast(owner.applicationContext, owner.getString(R.string.refuse_camera_audio_storage_name))
        }
    }
}
