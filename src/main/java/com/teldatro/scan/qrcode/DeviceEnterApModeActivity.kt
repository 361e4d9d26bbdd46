/*
 * Registers a device that has been switched into AP mode: the register button starts a
 * SignalWifiThread with the SSID, key and MAC taken from the intent, and the thread's outcome
 * comes back as handler messages to handlerLocalMessage. A success result sets
 * isWifiConfigSuccess, and the network observer then submits the MAC and root id to the add-device
 * service on the next connection, at most once per activity because isAddDeviceStarted is never
 * cleared. A server success posts DeviceStatusChangedEvent("ADD") and finishes, while an
 * INVALID_TOKEN failure posts an ExitEvent instead. The observer and receiver registered in
 * onCreate are removed in onDestroy, which also stops any running thread.
 */
package com.teldatro.scan.qrcode

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.Button
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataProvider
import com.teldatro.api.data.ResponseData
import com.teldatro.api.gson.BaseOperateEntity
import com.teldatro.event.device.DeviceStatusChangedEvent
import com.teldatro.framework.network.NetChangeObserver
import com.teldatro.framework.network.NetStateReceiver
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.scan.R
import com.teldatro.scan.qrcode.presetting.SignalManager
import com.teldatro.scan.qrcode.presetting.SignalWifiThread
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.TLog
import com.umeng.analytics.MobclickAgent
import com.lorletia.business.data.modle.ExitEvent
import org.greenrobot.eventbus.EventBus

class DeviceEnterApModeActivity : ToolbarActivity() {

    /**
     * Sent both to SignalWifiThread and as the "mac" body parameter of the add request.
     */
    private var mMacStr: String? = null
    private var mRootId: String? = null
    /**
     * Set just before registration starts and never reset here, so repeated connect callbacks
     * cannot send a second add request.
     */
    private var isAddDeviceStarted = false
    private lateinit var mOpenWifiButton: Button
    private lateinit var mRegButton: Button
    /**
     * Non-null only while a configuration attempt is running; both handler cases and onDestroy
     * stop it and clear it.
     */
    private var mSignalWifiThread: SignalWifiThread? = null
    /**
     * Set true only by result code 0; the network observer requires it before submitting.
     */
    private var isWifiConfigSuccess = false
    private var mWifiSSID: String? = null
    private var mWifiKey: String? = null
    private lateinit var mNetChangeObserver: NetChangeObserver

    override fun initViews() {
        setTitle(R.string.add_device)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            mMacStr = bundle.getString("INTENT_TAG_MAC")
            mWifiKey = bundle.getString("INTENT_TAG_WIFI_KEY")
            mWifiSSID = bundle.getString("INTENT_TAG_WIFI_SSID")
            mRootId = bundle.getString("INTENT_ROOT_ID_TAG")
        }
        // Registered here and removed in onDestroy; this pairing keeps the callback from firing
        // after the activity is gone.
        this.mNetChangeObserver = object : NetChangeObserver() {
            override fun onNetConnected(type: NetUtils.NetType) {
                super.onNetConnected(type)
                // Once the device has taken the wifi config and the phone is back online, register it
                if (isWifiConfigSuccess && !isAddDeviceStarted) {
                    isAddDeviceStarted = true
                    startDialog(this@DeviceEnterApModeActivity.getString(R.string.message_register_ing))
                    // The request is sent from a plain background thread after a fixed 10000 ms
                    // wait, so the progress dialog shows for at least that long.
                    Thread {
                        try {
                            Thread.sleep(10000)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                        onSubmit()
                    }.start()
                }
            }

            override fun onNetDisConnect() {
                super.onNetDisConnect()
            }
        }
        NetStateReceiver.registerObserver(this.mNetChangeObserver)
        NetStateReceiver.registerNetworkStateReceiver(this)
        super.onCreate(savedInstanceState)
    }

    override fun handlerLocalMessage(message: Message?) {
        if (message == null) {
            return
        }
        when (message.what) {
            // wifi config result from the device
            8193 -> {
                if (mSignalWifiThread != null) {
                    mSignalWifiThread!!.onDestroy()
                    mSignalWifiThread = null
                }
                // A null result only closes the dialog: no toast, and isWifiConfigSuccess keeps
                // its previous value.
                if (message.obj != null) {
                    val result = message.obj as String
                    TLog.d(TAG, "D3 ---- result ---> " + result)
                    // Code 0 leaves the dialog open because registration continues on reconnect; 2
                    // and every other code clear the flag and show different toasts.
                    when (SignalManager.instance!!.getWifiConfigResultCode(result)) {
                        0 -> isWifiConfigSuccess = true
                        2 -> {
                            isWifiConfigSuccess = false
                            closeDialog()
                            CommonUtils.showToast(this, getString(R.string.mac_address_not_device_re_obtain))
                        }
                        else -> {
                            isWifiConfigSuccess = false
                            closeDialog()
                            CommonUtils.showToast(this, getString(R.string.info_send_failed_try_again))
                        }
                    }
                } else {
                    closeDialog()
                }
            }

            // no answer from the device
            12289 -> {
                isWifiConfigSuccess = false
                if (mSignalWifiThread != null) {
                    mSignalWifiThread!!.onDestroy()
                    mSignalWifiThread = null
                }
                closeDialog()
                CommonUtils.showToast(this, getString(R.string.connected_teldatro_wireless_then_register))
            }
        }
    }

    override fun addEvents() {
        this.mRegButton = findViewById(R.id.device_enter_ap_mode_reg_btn) as Button
        this.mOpenWifiButton = findViewById(R.id.device_enter_ap_mode_open_wifi_btn) as Button
        this.mRegButton.setOnClickListener { configWifi() }
        // Opens the system Wi-Fi settings through the raw action string so the user can switch
        // networks by hand.
        this.mOpenWifiButton.setOnClickListener { startActivity(Intent("android.settings.WIFI_SETTINGS")) }
    }

    override fun onDestroy() {
        NetStateReceiver.removeRegisterObserver(this.mNetChangeObserver)
        NetStateReceiver.unRegisterNetworkStateReceiver(mContext)
        // Stops a configuration attempt still in progress so it cannot deliver to mHandler after
        // the activity is destroyed.
        mSignalWifiThread?.onDestroy()
        mSignalWifiThread = null
        super.onDestroy()
    }

    override fun onClick(v: View) {}

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(TAG)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
    }

    private fun onSubmit() {
        doAdd(mMacStr, mRootId)
    }

    /**
     * Posts mac and parentId as form fields with a 120000 ms timeout; both may be null if the
     * intent lacked them.
     */
    private fun doAdd(mac: String?, parentId: String?) {
        val params: OkHttpRequestParams = OkHttpRequestParams(this)
        params.addBodyParameter("mac", mac)
        params.addBodyParameter("parentId", parentId)
        TLog.d(TAG, "mac ---> " + mac)
        TLog.d(TAG, "parentId ---> " + parentId)
        OkHttpRequest.post("service/addDevice.action", params, 120000L, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                closeDialog()
                val response: ResponseData<BaseOperateEntity>? = DataProvider.getInstance().providerOperateData(this@DeviceEnterApModeActivity.mContext, result)
                // An unparseable response ends here with the dialog closed but no message to the
                // user.
                if (response == null) {
                    return
                }
                // Success notifies listeners such as the help and manual-register screens, which
                // finish on "ADD", then closes this screen.
                if (response.getStatusCode() == 24577) {
                    CommonUtils.showToast(this@DeviceEnterApModeActivity.mContext, this@DeviceEnterApModeActivity.getString(R.string.message_register_success))
                    EventBus.getDefault().post(DeviceStatusChangedEvent("ADD"))
                    finish()
                    return
                }
                if (response.getStatusCode() == 24578) {
                    // A case-insensitive INVALID_TOKEN match is turned into an app-wide ExitEvent
                    // instead of a toast; any other failure message is shown as is.
                    if (response.getResponseEntity().getFailureMsg().equals("INVALID_TOKEN", ignoreCase = true)) {
                        val bdMessage: BDMessage = BDMessage()
                        bdMessage.setData(this@DeviceEnterApModeActivity.getString(R.string.tip_refresh_token_failure))
                        val exitEvent: ExitEvent = ExitEvent(bdMessage)
                        exitEvent.errorFrom = DeviceEnterApModeActivity.TAG + ",addDevice"
                        EventBus.getDefault().post(exitEvent)
                        return
                    }
                    CommonUtils.showToast(this@DeviceEnterApModeActivity.mContext, response.getResponseEntity().getFailureMsg())
                }
            }

            override fun onStart() {}

            // Transport failures show the library's message; the failure code is only logged.
            override fun onFailure(failureCode: Int, msg: String?) {
                closeDialog()
                TLog.d(DeviceEnterApModeActivity.TAG, "failureCode ---> " + failureCode)
                CommonUtils.showToast(this@DeviceEnterApModeActivity.mContext, msg)
            }
        })
    }

    /**
     * The result reaches handlerLocalMessage through mHandler, which is why the thread is given
     * the handler.
     */
    private fun configWifi() {
        startDialog(getString(R.string.configuration_network))
        this.mSignalWifiThread = SignalWifiThread(mHandler, mWifiSSID, mWifiKey, mMacStr)
        mSignalWifiThread!!.start()
    }

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    override fun provideContentViewId(): Int {
        return R.layout.activity_device_wifi_ap_mode
    }

    companion object {
        /**
         * Used for log tags, the analytics page name and the ExitEvent errorFrom string.
         */
        private val TAG = "DeviceEnterApModeActivity"
    }
}
