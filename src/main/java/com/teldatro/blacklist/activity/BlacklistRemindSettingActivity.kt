/*
 * Shows the blacklist reminder settings and keeps them in step with the server through the
 * presenter. On start it shows a waiting dialog and asks for the saved state, and getStatus copies
 * it into the switches and into four int flags (1 on, 0 off). Each switch change updates its flag
 * and schedules a delayed WHAT_SUBMIT message, and handling that message sends all four flags
 * through presenter.off. The presenter then calls back off or offError, or getStatus or
 * getStatusError for the load. Turning on the global reminder needs the overlay permission, which
 * goes through a custom dialog, the system settings screen and onActivityResult.
 */
package com.teldatro.blacklist.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch

import com.teldatro.blacklist.R
import com.teldatro.blacklist.icruiseview.IBlacklistRemindSettingView
import com.teldatro.blacklist.presenter.BlacklistRemindSettingPresenter
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.model.membership.BlackRemindModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.SuspendedPermissionUtil

/**
 * description：设置页面
 */
class BlacklistRemindSettingActivity: BaseMvpActivity<IBlacklistRemindSettingView,BlacklistRemindSettingPresenter>(), IBlacklistRemindSettingView{

    lateinit var mRemindSwitchSth : Switch
    lateinit var mVoiceSth : Switch
    lateinit var mShockSth : Switch
    lateinit var mGlobalReminderSth : Switch
    lateinit var mSettingLl : LinearLayout
    /**
     * These flags are what onBack sends. They change only through dealClickAction, getStatus, the
     * dialog cancel button and onActivityResult.
     */
    private var isSwitch: Int = 0// 设置页总开关，默认是关闭状态
    private var isVoices: Int = 0// 设置页声音开关，默认是关闭状态
    private var isShock: Int = 0// 设置页震动开关，默认是关闭状态
    private var isPopWindow: Int = 0// 设置页弹出框开关，默认是关闭状态
    companion object{
        /**
         * Matched in onActivityResult to recognise the return from the overlay permission screen.
         */
        private const val REQUEST_CODE_PERMISSION = 9990
        private const val WHAT_SUBMIT = 100
    }
    private var mDialog: SweetAlertDialog? = null
    override fun createPresenter(): BlacklistRemindSettingPresenter {
        return BlacklistRemindSettingPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_blacklist_remind
    }

    override fun getIntentData(bundle: Bundle) {
    }

    /**
     * Every message handled here submits, and the only message this class posts is the debounced
     * WHAT_SUBMIT.
     */
    override fun handlerLocalMessage(msg: Message?) {
        super.handlerLocalMessage(msg)
        onBack()
    }

    override fun initViews() {
        setTitle(R.string.blacklist_remind_title)
        mRemindSwitchSth = findViewById(R.id.ay_blacklist_remind_switch_sth)
        mVoiceSth = findViewById(R.id.ay_blacklist_remind_voice_sth)
        mShockSth = findViewById(R.id.ay_blacklist_remind_shock_sth)
        mSettingLl = findViewById(R.id.ay_blacklist_remind_setting_ll)
        mGlobalReminderSth = findViewById(R.id.ay_blacklist_remind_global_reminder_sth)
        // Shown when the global reminder switch is turned on while the overlay permission is
        // missing.
        mDialog = SweetAlertDialog(mContext, R.style.alert_dialog)
        val contentView: View = LayoutInflater.from(mContext).inflate(R.layout.dialog_global_remind, null, false)
        contentView.findViewById<View>(R.id.dialog_global_remind_cancel_tv).setOnClickListener {
            mGlobalReminderSth.isChecked = false
            // Cancel forces the switch off, so the flag becomes 0, and schedules no submit.
            isPopWindow = if (mGlobalReminderSth.isChecked) 1 else 0
            mDialog!!.dismiss()
        }
        contentView.findViewById<View>(R.id.dialog_global_remind_go_to_setting_tv).setOnClickListener {
            // The overlay permission screen is only opened on API 23 and up. Below that this
            // button just closes the dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestAlertWindowPermission()
            }
            mDialog!!.dismiss()
        }
        mDialog!!.setCustomView(contentView)
        // Closed again by getStatus or getStatusError.
        startDialog(getString(R.string.waiting))
        presenter.getStatus(this)

        setSomeOnClickListeners(
            mRemindSwitchSth,mVoiceSth,mShockSth,mGlobalReminderSth
        )
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {
        when(v){
            mRemindSwitchSth -> {
                isSwitch = if (mRemindSwitchSth.isChecked) 1 else 0
                // Hiding the sub-settings does not reset the voice, shock or popup flags, and they
                // are still sent.
                mSettingLl.visibility = if (mRemindSwitchSth.isChecked) View.VISIBLE else View.GONE
            }
            mVoiceSth -> {
                isVoices = if (mVoiceSth.isChecked) 1 else 0
            }
            mShockSth -> {
                isShock = if (mShockSth.isChecked) 1 else 0
            }
            mGlobalReminderSth -> {
                if (mGlobalReminderSth.isChecked) {
                    if (!SuspendedPermissionUtil.hasPermission(mContext) && mDialog != null) {
                        mDialog!!.show()
                        // Returning here skips the submit. The switch stays checked while the
                        // dialog is open, but isPopWindow keeps its old value until Cancel or the
                        // permission result sets it.
                        return
                    }
                }
                isPopWindow = if (mGlobalReminderSth.isChecked) 1 else 0
            }
        }
        // 延迟提交，连续点击只提交最后一次
        mHandler.removeMessages(WHAT_SUBMIT)
        // For example, clicks at 0, 300 and 500 ms lead to one submit at 1100 ms carrying the
        // flags as they are then.
        mHandler.sendEmptyMessageDelayed(WHAT_SUBMIT, 600)
    }

    private fun gotoSet() {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= 26) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        } else if (Build.VERSION.SDK_INT >= 21) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        } else {
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", packageName, null)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * 提交提醒设置
     */
    private fun onBack(){
        startDialog(getString(R.string.waiting))
        // Sends all four flags at once, and the waiting dialog is closed in off or offError.
        presenter.off(this , isVoices, isShock, isPopWindow, isSwitch)
    }

    override fun off() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.edit_success))
        // Caches the master, vibrate and voice flags as JSON in preferences after a successful
        // save.
        val bean = BlackRemindModel()
        bean.isOpen = isSwitch
        bean.openVibrate = isShock
        bean.openVoice = isVoices

        SharedPreferencesUtils.getInstance("SERVER_ADDR")!!
                .setParam(mContext, "BLACK_LIST_REMIND_SAVE_JSON", GsonUtils.toJson(bean))
    }

    override fun offError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.save_fail))
    }

    override fun getStatus(bean: BlackRemindModel) {
        closeDialog()
        // Switches are only ever turned on here, while the flags take the server values directly.
        if (1 == (bean.isOpen)) {
            mRemindSwitchSth.isChecked = true
        }
        isSwitch = bean.isOpen

        mSettingLl.visibility = if (1 == bean.isOpen) View.VISIBLE else View.GONE

        if (1 == bean.openVibrate) {
            mShockSth.isChecked = true
        }
        isShock = bean.openVibrate

        if (1 == bean.openVoice) {
            mVoiceSth.isChecked = true
        }
        isVoices = bean.openVoice
        if (1 == bean.openPopupWindow) {
            // The switch shows as checked only if the server value is 1 and the overlay permission
            // is held. isPopWindow still copies the server value, so a server value of 1 without
            // the permission leaves the switch off and the flag at 1, and the next submit sends 1.
            if (SuspendedPermissionUtil.hasPermissionOnActivityResult(this)) {
                mGlobalReminderSth.isChecked = true
            }
        }
        isPopWindow = bean.openPopupWindow
    }

    override fun getStatusError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
        // Closes the page because no state could be loaded.
        finish()
    }

    /**
     * 跳到权限设置界面
     */
    private fun requestAlertWindowPermission() {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        // The package: URI opens the overlay setting for this app only.
        intent.data = Uri.parse("package:$packageName")
        startActivityForResult(intent, REQUEST_CODE_PERMISSION)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // When the permission is granted, the switch is checked and the same debounced submit
            // used by dealClickAction is scheduled.
            if (SuspendedPermissionUtil.hasPermissionOnActivityResult(this)) {
                mGlobalReminderSth.isChecked = true
                isPopWindow = if (mGlobalReminderSth.isChecked) 1 else 0
                mHandler.removeMessages(WHAT_SUBMIT)
                mHandler.sendEmptyMessageDelayed(WHAT_SUBMIT, 600)
            } else {
                // When the permission is denied, the switch is unchecked, and isPopWindow keeps
                // its value because the click path never changed it.
                mGlobalReminderSth.isChecked = false
            }
        }
    }
}
