/*
 * Lets the user enter a device MAC address (or a serial code when the type is "L3"), look the
 * device up on the server, then register it with a password; in the Wi-Fi path it instead collects
 * an SSID and key and passes them on to the AP-mode screen. Intent extras set the mode values
 * before setup, addEvents binds views and adds listeners that keep the cached MAC, SSID and key
 * strings in step with the fields, and initViews then picks which controls show. Registering takes
 * two presses of the register button: the first runs searchDevice, which stores the result and
 * reveals the serial and password rows, and the second, with the MAC unchanged, runs doAdd. A
 * successful add posts a device-change event and closes the screen.
 */
package com.teldatro.scan.qrcode

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.Gson
import com.teldatro.api.OkHttpRequest
import com.teldatro.event.device.DeviceStatusChangedEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.scan.R
import com.teldatro.scan.model.SearchInfo
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.PatternUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog
import com.teldatro.widget.XEditText
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class DeviceEnterModeActivity : ToolbarActivity() {

    /**
     * Trimmed copies of the MAC, SSID and Wi-Fi key fields, refreshed by their text listeners; the
     * click handlers and button-enable checks read these rather than the views.
     */
    private var mMacStr: String? = null
    private var mWifiSSIDStr: String? = null
    private var mWifiKeyStr: String? = null
    private lateinit var mMacText: TextView
    private lateinit var mMacTipText: TextView
    private lateinit var mMacEdit: XEditText
    private lateinit var mWifiKeyEdit: XEditText
    private lateinit var mWifiSSIDEdit: XEditText
    private var mWifiManager: WifiManager? = null
    private lateinit var mRegisterBtn: Button
    private lateinit var mNextBtn: Button
    private lateinit var mSerialLayout: LinearLayout
    private lateinit var mPasswdLayout: LinearLayout
    private lateinit var mWifiLayout: LinearLayout
    private lateinit var mPasswdEdit: XEditText
    private lateinit var mSerialTv: TextView
    /**
     * Result of the last successful search and the MAC it was made for; onSubmit compares
     * mSearchedMac with mMacStr to tell whether that result still applies.
     */
    private var mSearchInfo: SearchInfo? = null
    private var mSearchedMac: String? = null
    private var mRootId: String? = null
    /**
     * Mode value from the intent; "SCAN_INTENT_TAG_TO_WIFI" (any case) selects the Wi-Fi/Next
     * path, and anything else selects the register path.
     */
    private var mWhichTo: String? = null
    /**
     * "L3" switches the first field to serial-code entry and skips the MAC format check on
     * register.
     */
    private var mNeedType: String? = null

    override fun provideContentViewId(): Int = R.layout.activity_device_enter_mode

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras and the WifiManager are set before super.onCreate, so they already hold values
        // when anything inside that call runs.
        intent.extras?.let {
            mMacStr = it.getString("INTENT_TAG_MAC")
            mRootId = it.getString("INTENT_ROOT_ID_TAG")
            mWhichTo = it.getString("SCAN_INTENT_TAG_TO")
            mNeedType = it.getString("INTENT_TAG_TYPE")
        }
        mWifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        super.onCreate(savedInstanceState)
    }

    /**
     * Closes this screen when any sender posts an "ADD" status change, including the post made by
     * doAdd below; other tags and a null event are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeviceStatusChangedEvent?) {
        event?.let {
            if("ADD" == it.tag) {
                finish()
            }
        }
    }

    override fun addEvents() {
        mRegisterBtn = findViewById(R.id.device_enter_mode_reg_btn)
        mNextBtn = findViewById(R.id.device_enter_mode_next_btn)
        mMacText = findViewById(R.id.tv_device_mac)
        mMacTipText = findViewById(R.id.tv_mac_tip)
        mMacEdit = findViewById(R.id.device_enter_mode_mac_addr)
        mWifiSSIDEdit = findViewById(R.id.device_enter_mode_wifi_ssid)
        mWifiKeyEdit = findViewById(R.id.device_enter_mode_wifi_key)
        mWifiLayout = findViewById(R.id.device_enter_mode_wifi_layout)
        mSerialLayout = findViewById(R.id.lin_serial)
        mPasswdLayout = findViewById(R.id.lin_passwd)
        mPasswdEdit = findViewById(R.id.device_enter_mode_passwd)
        mSerialTv = findViewById(R.id.device_enter_mode_serial_no)

        mMacEdit.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int,
                                       count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Trimming drops every leading and trailing char at or below the space code, so
                // control chars go too, and an input of "  " leaves an empty string that keeps the
                // buttons disabled.
                mMacStr = s.toString().trim { it <= ' ' }
                // In Wi-Fi mode Next needs both MAC and SSID; otherwise Register needs only the
                // MAC, so editing the MAC never touches the other mode's button.
                if (mWhichTo.equals("SCAN_INTENT_TAG_TO_WIFI", ignoreCase = true)) {
                    mNextBtn.isEnabled = !(TextUtils.isEmpty(
                            mMacStr) || TextUtils.isEmpty(mWifiSSIDStr))
                } else {
                    mRegisterBtn.isEnabled = !TextUtils.isEmpty(mMacStr)
                }
            }
        })

        mWifiSSIDEdit.setOnXEditTextChangedListener(object :
                XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                mWifiSSIDStr = s.toString().trim { it <= ' ' }
                // Runs in either mode, but mNextBtn is only made visible-relevant in Wi-Fi mode;
                // the key field plays no part in enabling Next, so an empty key is accepted.
                mNextBtn.isEnabled = !(TextUtils.isEmpty(
                        mWifiSSIDStr) || TextUtils.isEmpty(mMacStr))
            }
        })

        mWifiKeyEdit.setOnXEditTextChangedListener(object :
                XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}


            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                mWifiKeyStr = s.toString().trim { it <= ' ' }
            }
        })

        mRegisterBtn.setOnClickListener {
            // Order of checks: empty gives one toast, a valid MAC submits, an invalid one still
            // submits when the type is "L3" (a serial code, not a MAC), and otherwise the
            // wrong-format toast shows.
            if (!TextUtils.isEmpty(mMacStr)) {
                if (PatternUtils.isMacAddr(mMacStr)) {
                    onSubmit()
                } else if ("L3" == mNeedType) {
                    onSubmit()
                } else {
                    CommonUtils.showToast(this@DeviceEnterModeActivity,
                            getString(R.string.enter_the_correct_mac_address))
                }
            } else {
                CommonUtils.showToast(this@DeviceEnterModeActivity,
                        getString(R.string.mac_address_not_be_empty))
            }
        }

        mNextBtn.setOnClickListener {
            // Unlike Register, Next has no "L3" bypass: the value must pass the MAC check before
            // the MAC, key, SSID and root id are bundled for DeviceEnterApModeActivity.
            if (!TextUtils.isEmpty(mMacStr)) {
                if (PatternUtils.isMacAddr(mMacStr)) {
                    val mmpBundle = Bundle()
                    mmpBundle.putString("INTENT_TAG_MAC", mMacStr)
                    mmpBundle.putString("INTENT_TAG_WIFI_KEY", mWifiKeyStr)
                    mmpBundle.putString("INTENT_TAG_WIFI_SSID", mWifiSSIDStr)
                    mmpBundle.putString("INTENT_ROOT_ID_TAG", mRootId)
                    readyGo(DeviceEnterApModeActivity::class.java, mmpBundle)
                } else {
                    CommonUtils.showToast(this@DeviceEnterModeActivity,
                            getString(R.string.enter_the_correct_mac_address))
                }
            } else {
                CommonUtils.showToast(this@DeviceEnterModeActivity,
                        getString(R.string.mac_address_not_be_empty))
            }
        }
    }

    override fun initViews() {
        setTitle(R.string.add_device)
        mWhichTo?.let {
            // A null or empty mode leaves both layouts as the layout file declares them; only a
            // non-empty value switches them.
            if (!TextUtils.isEmpty(mWhichTo)) {
                if (it.equals("SCAN_INTENT_TAG_TO_WIFI", ignoreCase = true)) {
                    mWifiLayout?.visibility = View.VISIBLE
                    mRegisterBtn?.visibility = View.GONE
                    initWifi()
                } else {
                    mWifiLayout?.visibility = View.GONE
                    mRegisterBtn?.visibility = View.VISIBLE
                }
            }
        }

        if (!StringUtils.isBlank(mNeedType)) {
            if ("L3" == mNeedType) {
                mMacText.text = "设备SN"
                mMacTipText.text = "请确保您的设备SN码准确无误"
                mMacEdit.setHintText("设备SN")
                // The serial-code field is capped at 14 characters; the label, tip and hint are
                // replaced with serial-code text.
                mMacEdit.setXEditTextMaxLength(14)
            }
        }

        // Both buttons start disabled; after this only the text listeners from addEvents turn them
        // on.
        mNextBtn.isEnabled = false
        mRegisterBtn.isEnabled = false
        mMacEdit.setXEditTextEditable(true)
        if (!TextUtils.isEmpty(mMacStr)) {
            mMacEdit.xEditText.setText(mMacStr)
        }
        mMacEdit.xEditText.clearFocus()
        mWifiSSIDEdit.xEditText.clearFocus()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("DeviceEnterModeActivity")
        // In Wi-Fi mode the key field gets focus, and the keyboard is requested 200 ms later
        // through mHandler, after onResume has returned; onPause hides it again.
        mWhichTo?.let {
            if (!TextUtils.isEmpty(mWhichTo) && mWhichTo.equals("SCAN_INTENT_TAG_TO_WIFI",
                            ignoreCase = true)) {
                mWifiKeyEdit.xEditText.requestFocus()
                mHandler.postDelayed({
                    CommonUtils.showInputMethod(this@DeviceEnterModeActivity,
                            mWifiKeyEdit.xEditText)
                }, 200)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("DeviceEnterModeActivity")
        CommonUtils.hideInputMethod(this@DeviceEnterModeActivity, mWifiKeyEdit.xEditText)
    }

    private fun onSubmit() {
        // First press, or a press after the MAC was edited since the last search, searches again.
        // Example: a search for MAC A shows the serial row; the user changes the field to B, so
        // mMacStr != mSearchedMac and B is searched instead of registering A's result under B.
        if (mSerialLayout.visibility != View.VISIBLE || mMacStr != mSearchedMac) {
            searchDevice(mMacStr)
        } else {
            val passwd = mPasswdEdit.xEditTextContent
            // The password needs at least 6 characters; a shorter or empty one gets a toast and no
            // request.
            if (!TextUtils.isEmpty(passwd) && passwd.length >= 6) {
                doAdd(mMacStr, mRootId, mSearchInfo)
            } else {
                CommonUtils.showToast(this@DeviceEnterModeActivity,
                        getString(R.string.str_register_password_more_than_8_characters))
            }
        }
    }

    private fun searchDevice(macAddr: String?) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("mac", macAddr)
        // "L3" searches also send the type and a dtype of 202; other searches send only the MAC.
        if ("L3" == mNeedType) {
            params.addBodyParameter("type", mNeedType)
            params.addBodyParameter("dtype", 202)
        }
        startDialogFinish(getString(R.string.message_register_ing), "/teldatro-device/devices/searchDevice", params, false)
        OkHttpRequest.get("/teldatro-device/devices/searchDevice", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                closeDialog()
                try {
                    val jsonObject = JSONObject(result)
                    // "isError" missing counts as false. On success the search result, the MAC it
                    // belongs to and the revealed serial and password rows are set together, which
                    // is what lets onSubmit take its register branch next time.
                    if (!jsonObject.optBoolean("isError")) {
                        val data = jsonObject.optJSONObject("data")
                        val searchInfo = Gson().fromJson(data.toString(), SearchInfo::class.java)
                        if (searchInfo != null) {
                            mSearchInfo = searchInfo
                            mSearchedMac = macAddr
                            mSerialLayout.visibility = View.VISIBLE
                            mSerialTv.text = mSearchInfo!!.serialNo.toString()
                            mPasswdLayout.visibility = View.VISIBLE
                            mRegisterBtn.text = "下一步"
                        } else {
                            CommonUtils.showToast(mContext, getString(R.string.exception))
                        }
                    } else {
                        // The "DEVICE_REGISTERED" code is swapped for a local message; any other
                        // server message is shown as sent.
                        if ("DEVICE_REGISTERED" == jsonObject.optString("message")) {
                            CommonUtils.showToast(mContext, getString(R.string.device_has_been_registered))
                        } else {
                            CommonUtils.showToast(mContext,
                                    jsonObject.optString("message"))
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    CommonUtils.showToast(mContext, getString(R.string.exception))
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                closeDialog()
                CommonUtils.showToast(mContext, getString(R.string.exception))
            }
        })
    }

    /**
     * Only reached from onSubmit after the serial row is visible, which searchDevice sets only
     * together with mSearchInfo, so searchInfo is non-null here.
     */
    private fun doAdd(macAddr: String?, parentId: String?, searchInfo: SearchInfo?) {
        val params = OkHttpRequestParams(this@DeviceEnterModeActivity)
        // The JSON body takes name and type from the search result, the parent id from the
        // intent's root id, and the password straight from the field; platformId is sent as an
        // explicit null.
        val bodyInfo = com.alibaba.fastjson.JSONObject()
        bodyInfo["depId"] = parentId
        bodyInfo["deviceName"] = searchInfo!!.name
        bodyInfo["deviceType"] = searchInfo.deviceType
        bodyInfo["mac"] = macAddr
        bodyInfo["passwd"] = mPasswdEdit.xEditTextContent
        bodyInfo["platformId"] = null
        params.applicationJson(bodyInfo)
        startDialogFinish(getString(R.string.message_register_ing), "/teldatro-device/devices/registDevice", params, false)
        OkHttpRequest.post("/teldatro-device/devices/registDevice", params, 120000L, object : StringHttpRequestCallback() {
            override fun onStart() {}

            override fun onSuccess(data: String?) {
                closeDialog()
                try {
                    val jsonObject = JSONObject(data)
                    if (!jsonObject.optBoolean("isError")) {
                        CommonUtils.showToast(mContext, getString(R.string.message_register_success))
                        // Posting the "ADD" event lets subscribed screens close or refresh; this
                        // screen's own subscriber also calls finish, alongside the direct call
                        // after it.
                        EventBus.getDefault().post(DeviceStatusChangedEvent("ADD"))
                        finish()
                    } else {
                        CommonUtils.showToast(mContext,
                                jsonObject.optString("message"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    CommonUtils.showToast(mContext, getString(R.string.exception))
                }
            }

            // On failure the callback's own message is shown as the toast rather than a local
            // string.
            override fun onFailure(failureCode: Int, msg: String?) {
                closeDialog()
                TLog.d(TAG, "failureCode ---> $failureCode")
                CommonUtils.showToast(mContext, msg)
            }
        })
    }

    private fun initWifi() {

        // Wi-Fi is switched on when it is off before the current connection's SSID is read.
        if (!mWifiManager!!.isWifiEnabled) {
            // wifi未开启时直接打开
            mWifiManager!!.isWifiEnabled = true
        }
        var ssid = mWifiManager!!.connectionInfo.ssid
        // 系统返回的SSID带引号时去掉引号
        if (ssid != null && !TextUtils.isEmpty(ssid) && ssid.contains("\"") && ssid.startsWith("\"")) {
            ssid = ssid.substring(1, ssid.length - 1)
        }
        // An empty SSID or the platform's unknown-SSID value leaves the field blank, so the user
        // must type one before Next can be enabled.
        if (!TextUtils.isEmpty(ssid) && ssid != WifiManager.UNKNOWN_SSID) {
            mWifiSSIDEdit.xEditText.setText(ssid)
        }
    }

    override fun onClick(v: View) {

    }

    override fun titleMiddle(): Boolean = true

    override fun canBack(): Boolean = true

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun handlerLocalMessage(message: Message?) {

    }

    companion object {
        /**
         * Log tag used with TLog in doAdd's failure path.
         */
        const val TAG = "DeviceEnterModeActivity"
    }
}
