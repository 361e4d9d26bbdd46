/*
 * Wraps runtime-permission requests for an Activity around RxPermissions, adding an explanation
 * dialog before a request and a go-to-settings dialog after a permanent denial. Each dialog-based
 * request first checks whether any listed permission is missing. If none is, the listener's
 * success callback fires at once; otherwise a prompt is shown, and only its confirm button starts
 * the system request. Results then arrive one per permission, and three instance counters tally
 * them until the last one, when the outcome is reported as success, as a retryable refusal (status
 * 2) or as a settings prompt. The counters and a text builder live on the one shared instance
 * returned by getInstance, so requests on it are meant to run one at a time.
 */
package com.teldatro.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.Html
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.teldatro.lib_common.R
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.widget.dialog.PermissionTipsDialog
import com.teldatro.widget.dialog.SweetAlertDialog
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

class PermissionUtil private constructor() {
    /**
     * Reused buffer for dialog text; every user clears it first, so content from an earlier dialog
     * never leaks into the next one.
     */
    private val builder = StringBuilder()

    /**
     * Results still awaited in the current requestEach stream; set to the number of requested
     * permissions and decremented once per emitted result, so reaching 0 marks the last one.
     */
    private var permissionsCount = 0
    /**
     * Granted results in the current request; the request counts as a full success only when this
     * equals the number requested.
     */
    private var mPermissionGrantedCount = 0
    /**
     * Denials for which the system would still show its dialog again (rationale flag true); any
     * nonzero value turns the outcome into a retryable refusal instead of the settings prompt.
     */
    private var refusedAllowAskAagainCount = 0

    /**
     * Reads the status saved for a permission type: the value stored under the key permissionType
     * is parsed as PermissionEntity JSON and its permissionStatus is returned. A null type or a
     * blank stored value gives 0. The statuses built in this class are 2 for a retryable refusal
     * and 1 for a declined settings prompt; this class only passes them to listeners and does not
     * store them itself.
     */
    fun checkPermissionType(activity: Activity?, permissionType: String?): Int {
        // activity is dereferenced only when permissionType is not null; the empty-string default
        // makes a missing key fall through to the 0 return.
        val str = permissionType?.let { EasyDataStore.getData(activity!!, it, "") as String }
        if (!StringUtils.isBlank(str)) {
            val permissionEntity = JSON.parseObject(str, PermissionEntity::class.java)
            return permissionEntity.permissionStatus
        }
        return 0
    }


    /**
     * 申请权限
     *
     * @param activity
     * @param permissionType
     * @param listener
     */
    @SuppressLint("CheckResult")
    fun requestPermission(
        activity: Activity?,
        permissionType: String?,
        listener: PermissionRequestSuccessDialogListener?,
        vararg mPermission: String
    ) {
        // Counters are reset before subscribing; because they sit on the shared instance, a second
        // request started before this stream ends would reset them mid-count.
        permissionsCount = mPermission.size
        mPermissionGrantedCount = 0
        refusedAllowAskAagainCount = 0
        val permissions = RxPermissions(activity!!)
        // requestEach emits one Permission per requested name, so this block runs once per
        // permission and decides the outcome only after the last one.
        permissions.requestEach(*mPermission).subscribe { permission: Permission ->
            permissionsCount--
            if (permission.granted) {
                // `permission.name` is granted !
                mPermissionGrantedCount++
            } else if (permission.shouldShowRequestPermissionRationale) {
                // Denied permission without ask never again
                refusedAllowAskAagainCount++
            }
            // Example: three permissions, two granted and one denied with the rationale flag set,
            // give granted 2 ≠ 3 and retry 1, so the refusal branch runs with status 2; if the
            // denied one had no rationale flag, retry stays 0 and the settings dialog is shown.
            if (permissionsCount == 0) {
                if (mPermissionGrantedCount == mPermission.size) {
                    listener?.permissionRequestSuccess(permissionType)
                } else if (refusedAllowAskAagainCount != 0) {
                    // The name logged is that of the last result to arrive, not necessarily the
                    // refused one.
                    KLog.d(TAG, permission.name + " 拒绝且询问.----")
                    val entity = PermissionEntity()
                    entity.permissionType = permissionType
                    entity.permissionStatus = 2
                    listener?.permissionRequestRefuse(entity)
                } else {
                    // Reached when at least one permission was denied and none of the denials
                    // carries the rationale flag, so the system will not ask again and only the
                    // app settings page can grant it.
                    KLog.d(TAG, permission.name + " 拒绝且不询问.----")
                    val dialog = SweetAlertDialog(activity)
                    dialog.setTitleText(activity.getString(R.string.prompt))
                    builder.clear()
                    builder.append("用户拒绝了：")
                    builder.append("\n")
                    // The dialog shows the caller's permissionType string, not the Android
                    // permission names.
                    builder.append(permissionType)
                    builder.append("\n")
                    builder.append("请前往设置页面允许")
                    dialog.setContentText(builder.toString())
                    dialog.setConfirmText(activity.getString(R.string.got_to_setting))
                    dialog.setCancelText(activity.getString(R.string.cancel))
                    dialog.setConfirmClickListener { dialog7 ->
                        DialogUtil.controlDialogShow(
                            dialog7,
                            activity,
                            false
                        )
                        // Confirm closes the prompt and then opens this app's details page in
                        // system settings.
                        toSelfSetting(activity)
                    }
                    // Cancel only closes the prompt; the listener is not told about the permanent
                    // denial.
                    dialog.setCancelClickListener { dialog7 ->
                        DialogUtil.controlDialogShow(
                            dialog7,
                            activity,
                            false
                        )
                    }
                    DialogUtil.controlDialogShow(dialog, activity, true)
                }
            }
        }
    }


    /**
     * 申请权限
     *
     * @param activity
     * @param mPermission
     */
    @SuppressLint("CheckResult")
    fun requestPermissionAndShowDialog(
        activity: Activity?,
        permissionTips: String,
        permissionType: String?,
        listener: PermissionRequestSuccessDialogListener?,
        vararg mPermission: String?
    ) {
        // A missing or finishing activity cannot host a dialog, so the call returns without
        // invoking the listener at all.
        if (activity == null || activity.isFinishing) return
        // Nulls are dropped and, on Android 13 and above, storage permissions are swapped for
        // media permissions before anything is checked or requested.
        val realPermissions = mPermission.filterNotNull().toTypedArray().let { adaptStoragePermission(it) }
        val permissions = RxPermissions(activity)
        // Only the first missing permission matters: it opens the explanation dialog, which then
        // requests the whole list, and the method returns. If every permission is already granted,
        // or the list is empty, the loop ends and success is reported directly.
        for (permission in realPermissions) {
            if (!permissions.isGranted(permission)) {
                val dialog = PermissionTipsDialog(activity)
                dialog.setTitleText(
                    activity.getString(
                        R.string.request_permission_reason,
                        permissionTips
                    )
                )
                // Names shown in the dialog come from the original arguments, so on Android 13+
                // they still list the storage names rather than the media permissions actually
                // requested.
                val permissionNameList: MutableList<String> = ArrayList()
                for (permissionName in mPermission) {
                    permissionName?.let { permissionNameList.add(it) }
                }
                dialog.setPermissionNameList(permissionNameList)
                dialog.setConfirmText(activity.getString(R.string.allow))
                dialog.setCancelText(activity.getString(R.string.refuse))
                // Refusing the explanation dialog skips the system request and reports only a
                // cancel.
                dialog.setCancelClickListener { sweetAlertDialog ->
                    DialogUtil.controlDialogShow(sweetAlertDialog, activity, false)
                    if (null != listener) {
                        listener.permissionRequestCancel()
                    }
                }
                dialog.setConfirmClickListener { sweetAlertDialog ->
                    DialogUtil.controlDialogShow(sweetAlertDialog, activity, false)
                    // Counters are reset when the user confirms, not when the dialog opens, so
                    // they track only this stream.
                    permissionsCount = realPermissions.size
                    mPermissionGrantedCount = 0
                    refusedAllowAskAagainCount = 0
                    permissions
                        .requestEach(*realPermissions)
                        .subscribe { permission: Permission ->
                            permissionsCount--
                            if (permission.granted) {
                                // `permission.name` is granted !
                                mPermissionGrantedCount++
                                KLog.d(TAG, permission.name + " is granted.")
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // Denied permission without ask never again
                                refusedAllowAskAagainCount++
                                KLog.d(
                                    TAG,
                                    permission.name + " is denied. More info should be provided."
                                )
                            } else {
                                KLog.d(TAG, permission.name + " is denied.")
                            }
                            if (permissionsCount != 0) {
                                //这是回调进行中，请稍后
                            } else if (mPermissionGrantedCount == realPermissions.size) {
                                KLog.d(TAG, "全部通过")
                                listener?.permissionRequestSuccess(permissionType)
                            } else if (refusedAllowAskAagainCount != 0) {
                                KLog.d(
                                    TAG,
                                    "有的没通过，但允许下次询问"
                                )
                                // Status 2 marks a refusal that can be asked again later.
                                val entity = PermissionEntity()
                                entity.permissionType = permissionType
                                entity.permissionStatus = 2
                                if (null != listener) {
                                    listener.permissionRequestRefuse(entity)
                                }
                            } else {
                                KLog.d(
                                    TAG,
                                    "有的没通过，且不允许下次询问,弹出settingAlertDialogLocal"
                                )
                                // Second dialog, shown only when every denial was permanent; it
                                // reuses the same name list and leads to the app settings page.
                                val dialog: PermissionTipsDialog = PermissionTipsDialog(activity)
                                dialog.setTitleText(
                                    activity.getString(
                                        R.string.pls_access_permission_for_use_function
                                    )
                                )
                                dialog.setPermissionNameList(permissionNameList)
                                dialog.setConfirmText(activity.getString(R.string.open_system_notification))
                                dialog.setCancelText(activity.getString(R.string.not_open))
                                dialog.setConfirmClickListener { sweetAlertDialog ->
                                    KLog.d(
                                        TAG,
                                        "点击了打开系统通知#setConfirmClickListener"
                                    )
                                    DialogUtil.controlDialogShow(dialog, activity, false)
                                    // Confirm closes this dialog and then opens the app details
                                    // settings.
                                    toSelfSetting(activity)
                                }
                                dialog.setCancelClickListener { sweetAlertDialog ->
                                    KLog.d(
                                        TAG,
                                        "点击了不打开系统通知#setCancelClickListener"
                                    )
                                    DialogUtil.controlDialogShow(dialog, activity, false)
                                    val entity = PermissionEntity()
                                    entity.permissionType = permissionType
                                    // Declining to open settings is reported as status 1, unlike
                                    // the settings dialog in requestPermission, whose cancel
                                    // reports nothing.
                                    entity.permissionStatus = 1
                                    if (null != listener) {
                                        listener.permissionRequestRefuse(entity)
                                    }
                                }
                                DialogUtil.controlDialogShow(dialog, activity, true)
                            }
                        }
                }
                DialogUtil.controlDialogShow(dialog, activity, true)
                // Returning here keeps the loop from opening one dialog per missing permission.
                return
            }
        }
        // Reached only when no permission needed requesting.
        KLog.d(TAG, "$permissionType 之前已经通过.直接回传----")
        listener?.permissionRequestSuccess(permissionType)
    }


    /**
     * Maps legacy storage permissions on Android 13 (TIRAMISU) and above; below that level the
     * array is returned as is. Either READ_EXTERNAL_STORAGE or WRITE_EXTERNAL_STORAGE adds
     * READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, each at most once, while other entries are copied in
     * order, duplicates included. Example: [CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE]
     * becomes [CAMERA, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO].
     */
    private fun adaptStoragePermission(permissions: Array<String>): Array<String> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return permissions
        }
        val newPermissions = mutableListOf<String>()
        permissions.forEach { permission ->
            when (permission) {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    if (!newPermissions.contains(Manifest.permission.READ_MEDIA_IMAGES)) {
                        newPermissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                    }
                    if (!newPermissions.contains(Manifest.permission.READ_MEDIA_VIDEO)) {
                        newPermissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                    }
                }

                else -> {
                    newPermissions.add(permission)
                }
            }
        }
        return newPermissions.toTypedArray()
    }

    /**
     * Strips one of two fixed Chinese lead-in phrases from a display name, removing every
     * occurrence of the first phrase found; a name containing neither phrase gives an empty
     * string. Example: "请求访问相机" gives "相机".
     */
    private fun getNameByType(permissionName: String): String {
        return if (permissionName.contains("请求访问")) {
            permissionName.replace("请求访问", "")
        } else if (permissionName.contains("请求获取")) {
            permissionName.replace("请求获取", "")
        } else {
            ""
        }
    }


    /**
     * The same request with the permissions written out one by one.
     */
    fun requestPermissionAndShowDialog(
        activity: Activity?, dialogTitle: String?,
        permissionTips: String, permissionName: String, permissionType: String?,
        listener: PermissionRequestSuccessDialogListener?, vararg mPermission: String
    ) {
        // Packs the varargs into a list and delegates to the List overload, which, unlike the
        // dialog overload above, neither drops nulls nor adapts storage permissions.
        requestPermissionAndShowDialog(activity, dialogTitle, permissionTips, permissionName, permissionType, listener, mPermission.toList())
    }

    /**
     * @param activity
     * @param dialogTitle
     * @param permissionTips 淡灰色部分
     * @param permissionName 需要申请哪个权限，橙色部分重要
     * @param listener
     * @param mPermission
     */
    @SuppressLint("CheckResult")
    fun requestPermissionAndShowDialog(
        activity: Activity?, dialogTitle: String?,
        permissionTips: String, permissionName: String, permissionType: String?,
        listener: PermissionRequestSuccessDialogListener?, mPermission: List<String>
    ) {
        // As in the other dialog overload, a missing or finishing activity ends the call with no
        // callback.
        if (null == activity || activity.isFinishing) {
            return
        }
        val permissions = RxPermissions(activity)
        // Permissions are checked exactly as passed; there is no storage adaptation for Android
        // 13+ here.
        for (permission in mPermission) {
            if (!permissions.isGranted(permission)) {
                //之前没有被允许过
                val dialog: SweetAlertDialog =
                    SweetAlertDialog(activity)
                dialog.setTitleText(dialogTitle)
                // The content is built as HTML, with permissionTips in grey followed by
                // permissionName in orange, and is rendered through Html.fromHtml.
                builder.setLength(0)
                builder.append(
                    "<html><body>"
                )
                builder.append(
                    "<font color=\"#999999\">$permissionTips</font>"
                )
                builder.append(
                    "<font color=\"#FFAA00\">$permissionName</font>"
                )
                builder.append("</body></html>")
                dialog.setContentText(
                    Html.fromHtml(builder.toString())
                )
                dialog.setConfirmText(activity.getString(R.string.allow))
                dialog.setCancelText(activity.getString(R.string.refuse))
                dialog.setCancelClickListener { sweetAlertDialog ->
                    DialogUtil.controlDialogShow(sweetAlertDialog, activity, false)
                    listener?.let {
                        it.permissionRequestCancel()
                    }
                }
                dialog.setConfirmClickListener { sweetAlertDialog ->
                    DialogUtil.controlDialogShow(sweetAlertDialog, activity, false)
                    // The whole list is requested, not just the first missing permission that the
                    // loop found.
                    val realPermission = mPermission.toTypedArray()
                    permissionsCount = realPermission.size
                    mPermissionGrantedCount = 0
                    refusedAllowAskAagainCount = 0
                    permissions
                        .requestEach(*realPermission)
                        .subscribe { permission: Permission ->
                            permissionsCount--
                            if (permission.granted) {
                                // `permission.name` is granted !
                                mPermissionGrantedCount++
                                KLog.d(TAG, permission.name + " is granted.")
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // Denied permission without ask never again
                                refusedAllowAskAagainCount++
                                KLog.d(
                                    TAG,
                                    permission.name + " is denied. More info should be provided."
                                )
                            } else {
                                KLog.d(TAG, permission.name + " is denied.")
                            }
                            // Same three-way outcome as in the other request methods, decided once
                            // the last result has arrived.
                            if (permissionsCount == 0) {
                                if (mPermissionGrantedCount == realPermission.size) {
                                    KLog.d(TAG, "$permissionName === 全部通过")
                                    listener?.permissionRequestSuccess(permissionType)
                                } else if (refusedAllowAskAagainCount != 0) {
                                    KLog.d(
                                        TAG,
                                        "$permissionName === 有的没通过，但允许下次询问"
                                    )
                                    val entity = PermissionEntity()
                                    entity.permissionType = permissionType
                                    entity.permissionStatus = 2
                                    // As in the first overload, a retryable refusal is reported
                                    // only when a listener is given.
                                    listener?.permissionRequestRefuse(entity)
                                } else {
                                    KLog.d(
                                        TAG,
                                        "$permissionName === 有的没通过，且不允许下次询问"
                                    )
                                    builder.clear()
                                    builder.append("用户拒绝了：")
                                    builder.append("\n")
                                    // The settings message shows permissionName with its lead-in
                                    // phrase stripped; if the name has neither phrase, this line
                                    // is empty.
                                    builder.append(getNameByType(permissionName))
                                    builder.append("\n")
                                    builder.append("请前往设置页面允许")
                                    val settingAlertDialog = SweetAlertDialog(activity)
                                    settingAlertDialog.setTitleText(activity.getString(R.string.prompt))
                                    settingAlertDialog.setContentText(builder.toString())
                                    settingAlertDialog.setConfirmText(activity.getString(R.string.got_to_setting))
                                    settingAlertDialog.setCancelText(activity.getString(R.string.cancel))
                                    settingAlertDialog.setConfirmClickListener { sweetAlertDialog ->
                                        DialogUtil.controlDialogShow(
                                            sweetAlertDialog,
                                            activity,
                                            false
                                        )
                                        toSelfSetting(activity)
                                    }
                                    // Cancel here only closes the dialog; the listener hears
                                    // nothing in this branch.
                                    settingAlertDialog.setCancelClickListener { sweetAlertDialog ->
                                        DialogUtil.controlDialogShow(
                                            sweetAlertDialog,
                                            activity,
                                            false
                                        )
                                    }
                                    DialogUtil.controlDialogShow(
                                        settingAlertDialog,
                                        activity,
                                        true
                                    )
                                }
                            }
                        }
                }
                DialogUtil.controlDialogShow(dialog, activity, true)
                return
            }
        }
        // The listener receives permissionType, not permissionName.
        if (null != listener) {
            listener.permissionRequestSuccess(permissionType)
        }
        KLog.d(TAG, "$permissionName 之前已经通过.直接回传----")
    }

    /**
     * 跳转设置页面自己打开权限
     */
    fun toSelfSetting(context: Context) {
        KLog.i(TAG, "跳转设置页面自己打开权限toSelfSetting()~")
        val mIntent = Intent()
        // FLAG_ACTIVITY_NEW_TASK lets the settings screen start from a Context that is not an
        // Activity, which would otherwise throw.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        KLog.i(TAG, "mIntent.action()~android.settings.APPLICATION_DETAILS_SETTINGS")
        mIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        // A package: URI with this app's package name makes APPLICATION_DETAILS_SETTINGS open this
        // app's own details page.
        mIntent.data = Uri.fromParts(
            "package",
            context.packageName, null
        )
        context.startActivity(mIntent)
    }

    /**
     * 11及以上手机检测特殊权限是否已经授权~！
     *
     * @param callback 点击取消回调~
     * @param activity 如果需要弹窗，需要传context
     * @return true:11以下系统需要经过申请，11及以上系统检测到已经授权。false:需要再申请
     */
    fun requestStorageComm(
        activity: Activity,
        callback: PermissionCallback? = null
    ): Boolean {
        // Written by the listener below; the method returns whatever this holds when it returns.
        var commStorageStatus = false
        val hasPerm: Boolean
        @SuppressLint("ObsoleteSdkInt") val sdkVersion = Build.VERSION.SDK_INT
        // On Android 11 (R) and above, the result is true only if all-files access is already
        // held; otherwise the settings prompt is shown and false is returned.
        if (sdkVersion >= Build.VERSION_CODES.R) {
            hasPerm = Environment.isExternalStorageManager()
            if (hasPerm) {
                KLog.i(TAG, "11及以上系统，已经获得管理所有文件权限~！返回true~")
                commStorageStatus = true
            } else {
                KLog.i(TAG, "11及以上系统，没有获得管理所有文件权限~！跳转系统申请权限~")
                requestSAFPermission(activity, callback)
            }
        } else {
            // This text is passed as permissionTips and "STORAGE" as permissionType, using the
            // dialog overload, which lists the permission names itself.
            val permissionName = activity.getString(R.string.request_access_comm_storage)
            requestPermissionAndShowDialog(
                activity,
                permissionName, "STORAGE",
                object : PermissionRequestSuccessDialogListener {
                    override fun permissionRequestSuccess(permissionName: String?) {
                        commStorageStatus = true
                    }

                    // Only a cancel of the explanation dialog reaches the caller's callback;
                    // refusals only set the flag to false.
                    override fun permissionRequestCancel() {
                        if (callback != null) {
                            callback.onClickCancel()
                        }
                        commStorageStatus = false
                    }

                    override fun permissionRequestRefuse(entity: PermissionEntity?) {
                        commStorageStatus = false
                    }
                },
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        return commStorageStatus
    }

    /**
     * 11及以上系统，没有获得管理所有文件权限~！跳转系统申请权限~
     *
     * @param activity                context
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    private fun requestSAFPermission(activity: Activity, callback: PermissionCallback? = null) {
        KLog.i(TAG, "requestSAFPermission()~11及以上系统，没有获得管理所有文件权限~！跳转系统申请权限~")
        PermissionTipsDialog(activity)
            .setTitleText(
                activity.getString(
                    R.string.request_permission_reason, activity.getString(
                        R.string.request_access_comm_storage
                    )
                )
            )
        // The prompt lists WRITE_EXTERNAL_STORAGE as the needed permission; confirming opens the
        // system page for granting this app all-files access, and cancelling closes it and calls
        // the callback.
        val permissionList: MutableList<String> = ArrayList()
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val tipsDialog = PermissionTipsDialog(activity)
        tipsDialog.setTitleText(activity.getString(R.string.pls_access_permission_for_use_function))
        tipsDialog.setPermissionNameList(permissionList)
        tipsDialog.setConfirmText(activity.getString(R.string.open_system_notification))
        tipsDialog.setCancelText(activity.getString(R.string.not_open))
        tipsDialog.setConfirmClickListener { sweetAlertDialog ->
            DialogUtil.controlDialogShow(sweetAlertDialog, activity, false)
            // Any exception from starting the settings activity, for example when no activity
            // handles the action, is printed and swallowed, so the dialog just closes.
            try {
                val intent = Intent(
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                )
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
                intent.data =
                    Uri.fromParts("package", activity.packageName, null)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        tipsDialog.setCancelClickListener { sweetAlertDialog ->
            DialogUtil.controlDialogShow(sweetAlertDialog, activity, false)
            if (callback != null) {
                callback.onClickCancel()
            }
        }
        DialogUtil.controlDialogShow(tipsDialog, activity, true)
    }

    /**
     * True if either fine or coarse location is granted, so an approximate-only grant counts.
     */
    fun isLocationPermissionGranted(mContext: Context): Boolean {
        if (ContextCompat.checkSelfPermission(
                mContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                mContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
        return false
    }


    /**
     * Callback for the dialog-based requests. Success carries the caller's permissionType string
     * despite the parameter's name; cancel fires when the explanation dialog is refused; refuse
     * carries a PermissionEntity with the type and a status (2 retryable, 1 settings declined).
     * The default bodies let callers implement only success.
     */
    interface PermissionRequestSuccessDialogListener {
        /**
         * 权限通过
         *
         * @param permissionName
         */
        fun permissionRequestSuccess(permissionName: String?)

        /**
         * 权限被拒绝/权限取消 (nothing to do unless the caller overrides it)
         */
        fun permissionRequestCancel() {}

        /**
         * 权限被拒绝的类型 (nothing to do unless the caller overrides it)
         *
         * @param entity
         */
        fun permissionRequestRefuse(entity: PermissionEntity?) {}
    }


    /**
     * Receives the single combined result of the static request below.
     */
    interface PermissionListener {
        fun onPermissionListener(isGranted: Boolean)
    }

    companion object {
        val TAG = "PermissionUtil"

        @Volatile
        private var mPermissionUtil: PermissionUtil? = null

        /**
         * Takes the class lock on every call and creates the instance on first use, so all callers
         * share one set of counters and one builder.
         */
        @JvmStatic
        fun getInstance(): PermissionUtil? {
                synchronized(PermissionUtil::class.java) {
                    if (mPermissionUtil == null) {
                        mPermissionUtil = PermissionUtil()
                    }
                }
                return mPermissionUtil
        }

        /**
         * Drops the shared instance without locking; the next getInstance builds a new one with
         * fresh counters, while code already holding the old instance keeps using it.
         */
        fun clearInstance() {
            mPermissionUtil = null
        }

        /**
         * Requests without any dialog: RxPermissions.request emits one Boolean that is true only
         * when every listed permission is granted. Any error in the stream is reported through
         * ReportErrorUtils and turned into false, so the listener still gets a result. activity
         * must not be null.
         */
        @JvmStatic
        fun requestPermission(
            activity: Activity?,
            listener: PermissionListener?,
            vararg mPermission: String
        ) {
            RxPermissions(activity!!)
                .request(*mPermission)
                .onErrorReturn { throwable: Throwable ->
                    ReportErrorUtils.postCatchedException(throwable)
                    false
                }
                .subscribe { isGranted: Boolean? ->
                    listener?.onPermissionListener(isGranted!!)
                }
        }
    }
}
