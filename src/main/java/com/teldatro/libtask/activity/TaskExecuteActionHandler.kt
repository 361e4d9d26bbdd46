/*
 * Implements the task-execute menu actions on behalf of TaskStatusActivity: reject, add temp
 * gallery media, forward the task, and download executor pictures. Each action reads the
 * activity's taskDetailVo, taskUsersVo and taskConfig and calls the activity's presenter or
 * navigation helpers. Most actions also dismiss the activity's popupWindow. Forwarding takes one
 * of two paths. Store mode 1 uses a department user list, which is loaded through the presenter
 * first. Other modes use the contact picker followed by a confirmation dialog.
 */
package com.teldatro.libtask.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.teldatro.lib_contacts.utils.ContactIntentManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.iview.ITaskExecuteAction
import com.teldatro.libtask.widget.BottomOperationDialog
import com.teldatro.model.ungroup.User
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import java.io.Serializable
import java.util.Date

class TaskExecuteActionHandler(private val activity: TaskStatusActivity): ITaskExecuteAction{
    override fun onReject() { //驳回
        // Repeated taps caught by CommonUtils.isFastRepeatClick(600) are dropped before the popup
        // is touched.
        if (CommonUtils.isFastRepeatClick(600)) {
            return
        }
        activity.popupWindow?.dismiss()
        activity.showRejectDialog()

    }

    override fun onTempGallery() { //添加图片
        val permissionList: Array<String>
        // On API 33 and later, media read permissions replace the external storage pair. Audio and
        // camera are requested on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList = arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA)
        } else {
            permissionList = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA)
        }
        val rxPermission = RxPermissions(activity)
        // RxPermissions emits one Boolean that is true only when all requested permissions are
        // granted. A single denial therefore shows the no-permission toast.
        rxPermission.request(*permissionList).subscribe(object : Consumer<Boolean> {
            @Throws(Exception::class)
            override fun accept(aBoolean: Boolean) {
                if (aBoolean) {
                    val bundle = Bundle()
                    bundle.putInt("TASK_ID", activity.taskDetailVo.id)
                    bundle.putInt("TASK_USER_ID", activity.taskUsersVo.id)
                    bundle.putInt("TASK_SHOOTING_DURATION", activity.taskConfig.shootingDuration)
                    activity.readyGo(TaskTempGalleryActivity::class.java, bundle)
                    activity.popupWindow?.dismiss()
                } else {
                    ToastUtil.showToast(activity, R.string.lib_task_no_permission_r_w)
                }
            }
        })
    }

    override fun onForward() {
        if (CommonUtils.isFastRepeatClick(600)) {
            return
        }
        // A null or non-numeric endTime becomes 0, which skips the expiry check. Otherwise endTime
        // is compared with the current epoch milliseconds. An expired task returns here, before
        // the popup is dismissed.
        val endTime = activity.taskDetailVo.endTime?.toLongOrNull() ?: 0L
        if (endTime > 0 && endTime < Date().time) {
            ToastUtil.showToast(activity,activity.getString(R.string.lib_task_task_expired_task_can_not_forward))
            return
        }
        activity.popupWindow?.dismiss()
        // On the first forward in store mode 1, the department users are fetched behind a waiting
        // dialog. Later forwards show selectUserDialog, skipped if the dialog is already added to
        // avoid showing the fragment twice.
        if (activity.taskDetailVo.isStoreMode != null && activity.taskDetailVo.isStoreMode == 1) {
            if (ListUtils.isEmpty(activity.forwardUserList)) {
                activity.startDialog(activity.getString(R.string.lib_task_waiting))
                activity.presenter.getDepUserList(activity.taskUsersVo.depId)
            } else {
                if (!activity.selectUserDialog.isAdded) {
                    activity.selectUserDialog.show(activity.supportFragmentManager, "select_role")
                }
            }
        } else {
            // The single-contact picker excludes the current user and unClickUserList. When
            // limitSelectionRange is 1, the choice is restricted to the organization and channels
            // are hidden.
            ContactIntentManager.Builder(activity)
                .setType("CONTACT_SINGLE")
                .setUserOrganizeFilter(activity.taskConfig.limitSelectionRange == 1)
                .setShowChannel(activity.taskConfig.limitSelectionRange != 1)
                .setDisableMine(true)
                .setUnKickList(activity.unClickUserList)
                .setCallback(object : OnContactResultCallback {
                    override fun onResult(str: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                        if (!ListUtils.isEmpty(userList)) {
                            // Only the first returned user is used, for both the confirmation text
                            // and the forward call. The second button label is empty.
                            val dialog = BottomOperationDialog(
                                activity.getString(R.string.lib_task_task_forward_execute_confirm,
                                    activity.taskDetailVo.taskName, userList!![0].showName),
                                activity.getString(R.string.confirm), "")
                            dialog.setOnItemClick(object : BottomOperationDialog.ICallBack {
                                override fun onConfirm() {
                                    activity.startDialog(activity.getString(R.string.lib_task_waitting_tips))
                                    activity.presenter?.forwardTaskUser(activity, activity.taskUsersVo.id, userList[0].id)
                                }
                                override fun onCancel() {
                                }
                            })
                            // The confirmation dialog is posted through mHandler with a 100 delay
                            // instead of being shown directly inside the contact callback.
                            activity.mHandler.postDelayed({ dialog.show(activity.supportFragmentManager, "forward_dialog") }, 100)
                        }
                    }
                })
                .build()
                .goToContact()
        }
    }

    override fun onDownloadPic() {
        activity.popupWindow?.dismiss()
        val intent = Intent(activity, TaskSaveExecutorPicActivity::class.java)
        intent.putExtra("INTENT_KEY_TASK_USER_ID", activity.taskUsersVo.id)
        // The cast selects the Serializable overload of putExtra. It throws ClassCastException if
        // taskDetailVo does not implement Serializable.
        intent.putExtra("INTENT_KEY_TASK_OBJECT", activity.taskDetailVo as Serializable)
        activity.startActivity(intent)
    }


}
