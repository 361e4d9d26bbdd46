/*
 * Confirms deleting a robot device by asking for an account and password. Two text watchers keep
 * the delete button enabled only while both fields are non-empty. Pressing it hands the
 * credentials and the device id to the presenter for verification. The presenter replies through
 * toastErrorMsg on failure, or outLineSuccess on success. On success a bus event carrying the
 * device id is posted before the screen closes.
 */
package com.teldatro.lib_robot.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.busEvent.OutLineSuccessEvent
import com.teldatro.lib_robot.databinding.ActivityDelDeviceBinding
import com.teldatro.lib_robot.iview.IDelDeviceView
import com.teldatro.lib_robot.presenter.DelDevicePresenter
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil

import org.greenrobot.eventbus.EventBus

/**
 * 删除设备（注销设备）
 */
class DelDeviceActivity :
    BaseMvpBindingActivity<IDelDeviceView, DelDevicePresenter, ActivityDelDeviceBinding>(),
    IDelDeviceView {
    /**
     * Stays -200 only when no bundle is passed; a bundle without the key gives 0.
     */
    private var deviceId: Int = -200
    private var deviceName: String = ""
    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .init()
        setTitle(getString(R.string.device_setting_delete))
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)
        // deviceName must already be set from the intent, or the label shows an empty name.
        binding.tvDeviceName.text = deviceName
    }

    override fun createPresenter(): DelDevicePresenter {
        return DelDevicePresenter()
    }

    override fun dealClickAction(v: View?) {
    }

    override fun getIntentData(bundle: Bundle?) {
        deviceId = bundle?.getInt("DEVICE_ID") ?: -200
        deviceName = bundle?.getString("ROBOT_NAME") ?: ""
    }

    override fun addEvents() {
        // Each watcher checks both fields, so editing either one re-evaluates the button. Clearing
        // one field disables it again.
        binding.etInputAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.btnDefinitiveDeletion.isEnabled =
                    binding.etInputAccount.text.toString().isNotEmpty()
                            && binding.etInputPassword.text.toString().isNotEmpty()
            }
        })
        binding.etInputPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.btnDefinitiveDeletion.isEnabled =
                    binding.etInputAccount.text.toString().isNotEmpty()
                            && binding.etInputPassword.text.toString().isNotEmpty()
            }
        })
        binding.btnCancel.setOnClickListener {
            finish()
        }
        // The deviceId is sent exactly as received, including the default if none was passed.
        binding.btnDefinitiveDeletion.setOnClickListener {
            presenter.verifyTheUser(
                this@DelDeviceActivity,
                binding.etInputAccount.text.toString(),
                binding.etInputPassword.text.toString(),
                deviceId
            )
        }
    }

    override fun getVideoUrl(url: String) {

    }

    /**
     * Only the exact code "ERROR_USERNAME_PASSWORD" is replaced by the localized credential error;
     * any other message is shown as received.
     */
    override fun toastErrorMsg(msg: String) {
        ToastUtil.showToast(
            this@DelDeviceActivity,
            if (msg == "ERROR_USERNAME_PASSWORD")
                getString(R.string.robot_username_password_error)
            else
                msg
        )
    }

    override fun outLineSuccess() {
        // Listeners receive the deleted device's id, then the activity closes.
        EventBus.getDefault().post(OutLineSuccessEvent(deviceId))
        finish()
    }
}
