/*
 * Sends a manually typed WiFi name and password to a device through ESP32ConfigManager, then
 * drives the screen from the configState it publishes. Tapping Next checks the name, disables the
 * button, shows a progress dialog and starts a 25-second timer before calling provisionWifi. Later
 * state updates cancel the timer and close the progress dialog, then re-enable Next, show an
 * error, or offer to continue after success. If no such update arrives in time, the timer closes
 * the progress dialog and shows the reset dialog. The state observer, the timer and the lifecycle
 * hooks all use the two dialog fields; pause and destroy dismiss both dialogs, and destroy also
 * cancels the timer and disconnects the device.
 */
package com.teldatro.lib_graffiti.activity

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.teldatro.lib_graffiti.Presenter.ChooseWifiPresenter
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.View.IChooseWifiView
import com.teldatro.lib_graffiti.databinding.ActivityChooseWifiManualBinding
import com.teldatro.lib_graffiti.manager.ESP32ConfigManager
import com.teldatro.lib_graffiti.manager.ESP32ConfigState
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

/**
 * WiFi配网页面
 *
 * 手动输入WiFi名称和密码，配网到设备
 */
class ChooseWifiManualActivity :
    BaseMvpBindingActivity<IChooseWifiView, ChooseWifiPresenter, ActivityChooseWifiManualBinding>() {

    private val TAG = "ChooseWifiActivity"

    /**
     * True means the password is masked; the icon click flips it first, then wifiPasswordHide
     * applies the matching icon and transformation.
     */
    private var isHide: Boolean = true

    private var deviceName: String? = null
    private var deviceMac: String? = null

    /**
     * Kept so a new progress dialog can replace the old one and the lifecycle hooks can close
     * whichever is open; null when none is showing.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * Kept so a second reset dialog replaces the first instead of stacking, and so onPause and
     * onDestroy can close it.
     */
    private var resetDeviceDialog: AlertDialog? = null

    // ui
    private lateinit var etWifiPassword: EditText
    private lateinit var ivWifiPasswordHide: ImageView
    private lateinit var etWifiname: EditText

    // 当前选择的WiFi名称
    private var selectedWifiName: String = ""

    // 配网超时计时
    private val provisioningTimeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Posted on the main looper, so the timeout handling runs on the UI thread. Every place that
     * starts the timer removes it first, so at most one is pending.
     */
    private val provisioningTimeoutRunnable = Runnable { handleProvisioningTimeout() }

    // 配网超时处理
    private fun handleProvisioningTimeout() {
        // Runs when 25000 ms pass without WifiInputReady, ProvisionSuccess, ProvisionFailed or
        // Disconnected cancelling the timer.
        dismissProgressDialog()
        showResetDeviceDialog()
    }

    // 初始化视图
    override fun initViews() {
        ivWifiPasswordHide = binding.ivWifiPasswordHide
        etWifiPassword = binding.etWifiPassword
        etWifiname = binding.etWifiName
        binding.tvTitle.text = mContext.getString(R.string.graffiti_config_wifi)

        // 配网结果监听
        observeConnectToWifi()

        // 密码显示/隐藏
        ivWifiPasswordHide.setOnClickListener {
            isHide = !isHide
            wifiPasswordHide()
        }

        // 返回
        binding.ivHomeBack.setOnClickListener {
            // Disconnects before leaving; onDestroy calls disconnectDevice again.
            ESP32ConfigManager.disconnectDevice()
            finish()
        }

        // 确认按钮
        binding.tvNext.setOnClickListener {
            configureWifi()
        }
    }

    // ==================== 配网结果监听 ====================

    // 监听配网状态
    private fun observeConnectToWifi() {
        // Registered with this activity as lifecycle owner. States other than the five handled
        // here fall into the empty else branch.
        ESP32ConfigManager.configState.observe(this, Observer { state ->
            when (state) {
                is ESP32ConfigState.WifiInputReady -> {
                    // The device is ready for credentials, so any pending timeout and progress
                    // dialog are cleared and Next is allowed again.
                    provisioningTimeoutHandler.removeCallbacks(provisioningTimeoutRunnable)
                    dismissProgressDialog()
                    binding.tvNext.isEnabled = true
                }
                is ESP32ConfigState.Provisioning -> {
                    val message = mContext.getString(R.string.graffiti_config_wifi_ing)
                    showProgressDialog(message)
                    // Restarting the timer here gives a new 25-second window from this state and
                    // replaces the one started in configureWifi.
                    provisioningTimeoutHandler.removeCallbacks(provisioningTimeoutRunnable)
                    provisioningTimeoutHandler.postDelayed(provisioningTimeoutRunnable, 25000)
                }
                is ESP32ConfigState.ProvisionSuccess -> {
                    provisioningTimeoutHandler.removeCallbacks(provisioningTimeoutRunnable)
                    dismissProgressDialog()
                    // Next stays disabled after success; the user leaves through the confirm
                    // dialog.
                    showConfirmConnectDialog()
                }
                is ESP32ConfigState.ProvisionFailed -> {
                    dismissProgressDialog()
                    provisioningTimeoutHandler.removeCallbacks(provisioningTimeoutRunnable)
                    binding.tvNext.isEnabled = true
                    // Only these two reasons give a dismissable error dialog that lets the user
                    // correct input and retry. A reason containing both strings is reported as a
                    // wrong password because AUTH_FAILED is checked first. Any other reason shows
                    // the reset dialog.
                    if (state.reason.contains("AUTH_FAILED") || state.reason.contains("NETWORK_NOT_FOUND")) {
                        val errorMessage = when {
                            state.reason.contains("AUTH_FAILED") -> mContext.getString(R.string.graffiti_wifi_password_wrong)
                            else -> mContext.getString(R.string.graffiti_wifi_ssid_wrong)
                        }
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle(mContext.getString(R.string.graffiti_config_wifi_wrong))
                            .setMessage(errorMessage)
                            .setPositiveButton(mContext.getString(R.string.confirm)) { di, _ -> di.dismiss() }
                        builder.show()
                    } else {
                        showResetDeviceDialog()
                    }
                }
                is ESP32ConfigState.Disconnected -> {
                    dismissProgressDialog()
                    provisioningTimeoutHandler.removeCallbacks(provisioningTimeoutRunnable)
                    binding.tvNext.isEnabled = true
                    // Not cancelable, so the user must confirm, which finishes the screen.
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(mContext.getString(R.string.graffiti_device_disconnect))
                        .setMessage(mContext.getString(R.string.graffiti_please_rescan_device))
                        .setPositiveButton(mContext.getString(R.string.confirm)) { di, _ ->
                            di.dismiss()
                            finish()
                        }
                        .setCancelable(false)
                    builder.show()
                }
                else -> {}
            }
        })
    }

    // ==================== 对话框 ====================

    // 配网成功确认对话框
    private fun showConfirmConnectDialog() {
        // Confirm opens ProvisionSuccessActivity through readyGoThenKill and cancel just finishes.
        // The dialog is not cancelable, so one of the two buttons must be tapped.
        val dialog = Dialog(this, R.style.Translucent_NoTitle)
        dialog.setContentView(R.layout.dialog_confirm_connect)
        dialog.setCancelable(false)
        val window = dialog.window
        // The window can be null, in which case the layout sizing is skipped.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val btnConfirm = dialog.findViewById<TextView>(R.id.btn_confirm)
        val btnCancel = dialog.findViewById<TextView>(R.id.btn_cancel)
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            readyGoThenKill(ProvisionSuccessActivity::class.java)
        }
        btnCancel.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    // 配网失败重置提示
    private fun showResetDeviceDialog() {
        // The timer or a state update can arrive after the activity has started finishing. Showing
        // a dialog then would fail, so nothing is shown.
        if (isFinishing || isDestroyed) return

        // A timeout followed by a failure would otherwise leave two reset dialogs open.
        resetDeviceDialog?.dismiss()

        // Acknowledging disconnects the device and closes the screen; this dialog offers no retry.
        resetDeviceDialog = AlertDialog.Builder(this)
            .setTitle(mContext.getString(R.string.graffiti_config_wifi_wrong))
            .setMessage(mContext.getString(R.string.graffiti_retry_connect))
            .setPositiveButton(mContext.getString(R.string.str_me_know)) { dialog, _ ->
                dialog.dismiss()
                ESP32ConfigManager.disconnectDevice()
                finish()
            }
            .setCancelable(false)
            .create()

        resetDeviceDialog?.show()
    }

    /**
     * Replaces any open progress dialog. When it is cancelable, backing out cancels the timeout
     * and re-enables Next, so the user can send again.
     */
    private fun showProgressDialog(message: String, cancelable: Boolean = true) {
        dismissProgressDialog()

        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.dialog_progress, null)
        view.findViewById<TextView>(R.id.tv_message).text = message
        builder.setView(view)
        builder.setCancelable(cancelable)

        if (cancelable) {
            builder.setOnCancelListener {
                provisioningTimeoutHandler.removeCallbacks(provisioningTimeoutRunnable)
                binding.tvNext.isEnabled = true
            }
        }

        progressDialog = builder.create()
        progressDialog?.show()
    }

    // 关闭进度对话框
    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
        // Clearing the field makes repeated calls do nothing.
        progressDialog = null
    }

    // 关闭所有对话框
    private fun dismissAllDialogs() {
        dismissProgressDialog()
        resetDeviceDialog?.dismiss()
        resetDeviceDialog = null
    }

    // ==================== 配网操作 ====================

    // 配置WiFi配网，使用手动输入的WiFi名称和密码
    private fun configureWifi() {
        // Read from the text box on every tap, so edits take effect on the next attempt.
        selectedWifiName = etWifiname.text.toString()
        val wifiPassword = etWifiPassword.text.toString()

        // An empty name stops here with a toast, before Next is disabled or the timer starts. The
        // password may be empty and is sent as typed.
        if (TextUtils.isEmpty(selectedWifiName)) {
            ToastUtil.showToast(this, mContext.getString(R.string.graffiti_please_choose_wifi))
            return
        }

        KLog.d(TAG, "开始配置WiFi: SSID=$selectedWifiName")
        // Stays disabled until WifiInputReady, ProvisionFailed or Disconnected arrives, or the
        // progress dialog is cancelled.
        binding.tvNext.isEnabled = false

        val message = mContext.getString(R.string.graffiti_connect_wifi_ing)
        showProgressDialog(message)
        provisioningTimeoutHandler.removeCallbacks(provisioningTimeoutRunnable)
        provisioningTimeoutHandler.postDelayed(provisioningTimeoutRunnable, 25000)

        // 通过ESP32ConfigManager发送WiFi凭证
        ESP32ConfigManager.provisionWifi(selectedWifiName, wifiPassword)
    }

    /**
     * 显示/隐藏密码
     */
    private fun wifiPasswordHide() {
        // Masked mode uses PasswordTransformationMethod; shown mode uses
        // HideReturnsTransformationMethod, which displays the characters.
        if (isHide) {
            ivWifiPasswordHide.background = ContextCompat.getDrawable(this, R.mipmap.ico_hide)
            etWifiPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            ivWifiPasswordHide.background = ContextCompat.getDrawable(this, R.mipmap.icon_appear)
            etWifiPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes both dialogs whenever the screen leaves the foreground.
        dismissAllDialogs()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer keeps the runnable from firing against a destroyed activity.
        provisioningTimeoutHandler.removeCallbacks(provisioningTimeoutRunnable)
        dismissAllDialogs()
        // Every exit through destruction ends with the device disconnected.
        ESP32ConfigManager.disconnectDevice()
    }

    override fun createPresenter() = ChooseWifiPresenter()

    override fun getIntentData(savedInstanceState: Bundle?) {
        // A null bundle leaves both values null.
        deviceName = savedInstanceState?.getString("device_name")
        deviceMac = savedInstanceState?.getString("device_mac")
    }

    override fun addEvents() {}

    override fun dealClickAction(view: View?) {}
}
