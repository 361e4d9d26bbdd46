package com.teldatro.lib_base_webview.ui

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.data.DataManager
import com.teldatro.compress.model.CompressImageModel
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_base_webview.R
import com.teldatro.lib_base_webview.widget.action.NavigateActionPopUpWindow
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.H5StoreBean
import com.teldatro.model.webview.OpenCameraBean
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.fragment.ValidatePopWindow
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.StateView
import com.teldatro.widget.dialog.SweetAlertDialog
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpLoadWebActivity : ToolbarActivity() {
    private var url: String? = null
    private lateinit var webView: WebView
    private var mProgressBar: ProgressBar? = null
    private lateinit var mStateView: StateView
    private lateinit var imtBack: ImageButton
    private var mUploadHandler: UploadHandler? = null
    private var navigateActionPopUpWindow: NavigateActionPopUpWindow? = null
    var validateTv: TextView? = null
    var datePop: ValidatePopWindow? = null
    var validatedate: String? = null
    var shareUrl: String? = null
    var shareBottomDialog: BottomSheetDialog? = null
    private var mShowPdfDialog: SweetAlertDialog? = null
    private var mSweetDialog: SweetAlertDialog? = null
    private var mAddress: String? = null
    private var type = 0
    private var isSuccessed = true
    private var isFirst = true
    private var mLatitude: Double = -1.0
    private var mLongitude: Double = -1.0

    private var ssid: String = ""
    private var wifiPassword: String = ""
    private var mac: String = ""
    private var mTitleStr: String = ""
    private var mTextStr = "测试内容"
    private var mDownLoadId = -1
    private var mUrlStr: String = ""
    private var mDownLoadUrl: String = ""
    private var mPdfSavePath: String = ""
    private var mFileType: String = "pdf"
    private lateinit var immersionBar: ImmersionBar


    /**
     * Falls back to an empty string when DataManager has no instance or no base URL.
     */
    private val WEB_BASE_URL: String = DataManager.getInstance()?.baseUrl ?: ""
    private var locationTag: String = ""
    private var locationCallBackOnlyOnce = true
    val storeList: MutableList<H5StoreBean> = ArrayList()
    private var scanCallback: String = ""
    private var callbackUr: String = ""
    private var sessionId: String = ""
    private val mChoosePhotoList: MutableList<PhotoInfo> = ArrayList()
    private var businessCode: String = "teldatro-basic-platform"
    private val continuousShotList: MutableList<OssFileModel> = ArrayList()
    private val photos = ArrayList<CompressImageModel>()


    private val cameraList: MutableList<OpenCameraBean> =
        CopyOnWriteArrayList<OpenCameraBean>()//自定义相机传入的相机信息

    private val tempList: MutableList<OssFileModel> = ArrayList()//临时上传图片集合
    override fun initImmersionBar() {
        immersionBar = ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .transparentBar()
            .keyboardEnable(true)
        immersionBar.init()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_web_upload
    }

    override fun onDestroy() {
        // Runs before super.onDestroy so the hotspot request and process binding do not outlive
        // the activity.
        releaseDeviceHotspotNetwork("activity destroy")
        super.onDestroy()
    }

    // 连接Wi-Fi属性
    private var hotSSid = ""
    private var hotWifiPassword = ""

    private fun connectToWifi(ssid: String, password: String, isOpenHotspotRetry: Boolean = false) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val wifiNetworkSuggestion: WifiNetworkSuggestion = if (password.isNullOrEmpty()) {
                WifiNetworkSuggestion.Builder() // 也可以不设置BSSID
                    .setSsid(ssid) // 这个需要设为true不然无法自动切换到该suggestion
                    .setIsAppInteractionRequired(true) // Optional (必须要加，不然无法触发到回调)
                    .build()
            } else {
                WifiNetworkSuggestion.Builder() // 也可以不设置BSSID
                    .setSsid(ssid) // 需要加密需要在调用它的方法
                    .setWpa2Passphrase(password) // 这个需要设为true不然无法自动切换到该suggestion
                    .setIsAppInteractionRequired(true) // Optional (必须要加，不然无法触发到回调)
                    .build()
            }

            val suggestionsList = arrayListOf<WifiNetworkSuggestion>()
            suggestionsList.add(wifiNetworkSuggestion)
            val wifiManager =
                applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
            val status = wifiManager.addNetworkSuggestions(suggestionsList)
            KLog.i(TAG, "添加wifi建议列表. status:$status")
            // Every status, including a duplicate suggestion or an error, goes on to the specifier
            // request. The suggestion result is only logged.
            when (status) {
                WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS -> {
                    connectAutoWithSugggest(ssid, password, isOpenHotspotRetry)
                }
                WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_DUPLICATE -> {
                    connectAutoWithSugggest(ssid, password, isOpenHotspotRetry)
                }
                else -> {
                    connectAutoWithSugggest(ssid, password, isOpenHotspotRetry)
                }
            }
        } else {

            val mWifiManager =
                applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
            if (!mWifiManager.isWifiEnabled) {
                mWifiManager.isWifiEnabled = true
            }
            val conf = WifiConfiguration()
            // WifiConfiguration expects the SSID and passphrase wrapped in double quotes, for
            // example Cam becomes "Cam" with the quotes included.
            conf.SSID = "\"" + ssid + "\""
            if (password.isNotEmpty()) {
                conf.preSharedKey = "\"" + password + "\""
            } else {
                // An empty password is configured as an open network with no key management.
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            }
            val netId = mWifiManager.addNetwork(conf)
            mWifiManager.disconnect()
            mWifiManager.enableNetwork(netId, true)
            mWifiManager.reconnect()
            // On this pre-Q path the connection is checked only by comparing the current Wi-Fi
            // name after 2 seconds.
            lifecycleScope.launch(Dispatchers.IO) {
                delay(2000)
                //切换wifi后首次等待2秒获取，不然有延时
                if (DeviceUtils.getWifiName(this@UpLoadWebActivity) == ssid) {
                    callbackToCameraWifiInfo()
                } else if (!isOpenHotspotRetry && password.isNotEmpty()) {
                    KLog.i(TAG, "$ssid 带密码连接失败，2s后尝试无密码连接")
                    delay(2000)
                    // connectToWifi touches the Wi-Fi manager and launches work, so the retry is
                    // moved back to the main thread.
                    runOnUiThread {
                        connectToWifi(ssid, "", true)
                    }
                }
            }
        }
    }

    private var deviceHotspotNetworkCallback: ConnectivityManager.NetworkCallback? = null

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private fun connectAutoWithSugggest(ssid: String, password: String, isOpenHotspotRetry: Boolean = false) {
        val specifier =
            if (password.isNotEmpty()) {
                WifiNetworkSpecifier.Builder()
                    .setSsid(ssid)
                    .setWpa2Passphrase(password)
                    .build()
            } else {
                WifiNetworkSpecifier.Builder()
                    .setSsid(ssid)
                    .build()
            }

        // Without removing this capability the request would only match networks that provide
        // internet access, so a device hotspot with no uplink would never satisfy it.
        val request: NetworkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(specifier)
            .build()

        val cm =
            applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCallback = ConnectNetworkCallback(ssid, cm, this)
        // Only the latest callback is kept. A second call replaces this reference without
        // unregistering the earlier callback.
        deviceHotspotNetworkCallback = networkCallback
        cm.requestNetwork(request, networkCallback)
    }

    private fun releaseDeviceHotspotNetwork(reason: String) {
        val cm =
            applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clears any process-wide network binding even when no callback is stored, so traffic
        // returns to the default network.
        cm.bindProcessToNetwork(null)
        deviceHotspotNetworkCallback?.let { callback ->
            try {
                // Unregistering a callback the system no longer holds throws, so a failure is only
                // logged and release still completes.
                cm.unregisterNetworkCallback(callback)
            } catch (e: Exception) {
                KLog.i(TAG, "unregister device hotspot callback failed:${e.message}")
            }
            // Cleared so that a later release, such as the one in onDestroy, does not unregister
            // the same callback again.
            deviceHotspotNetworkCallback = null
        }
        KLog.i(TAG, "releaseDeviceHotspotNetwork:$reason")
    }

    private fun getDeviceHotspotConnectPassword(): String {
        // Below Q, or with no hotspot SSID, the password from the QR code is used without
        // consulting scan results.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || hotSSid.isEmpty()) {
            return hotWifiPassword
        }
        val wifiManager =
            applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        // Several access points can share the SSID. The one with the strongest signal level
        // decides whether the hotspot is open.
        val scanResult = wifiManager.scanResults
            ?.filter { it.SSID == hotSSid }
            ?.maxByOrNull { it.level }
        if (scanResult == null) {
            KLog.i(TAG, "$hotSSid 未找到扫描结果，按二维码密码连接")
            return hotWifiPassword
        }
        val capabilities = scanResult.capabilities.orEmpty()
        // A capabilities string containing none of these security markers is treated as open, so
        // an empty password is returned and no passphrase is set.
        val isOpenHotspot = !(capabilities.contains("WEP", true) ||
            capabilities.contains("PSK", true) ||
            capabilities.contains("EAP", true) ||
            capabilities.contains("SAE", true) ||
            capabilities.contains("OWE", true))
        KLog.i(TAG, "$hotSSid capabilities:$capabilities, isOpenHotspot:$isOpenHotspot")
        return if (isOpenHotspot) "" else hotWifiPassword
    }

    private fun checkWifiPermissionAndConnect() {
        // Location is requested with the Wi-Fi permissions because scan results, which the
        // password check depends on, require it.
        RxPermissions(this).request(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE
        ).subscribe {
            if (it) {
                // The password is resolved only after the permissions are granted, so the scan
                // check can see results.
                connectToWifi(hotSSid, getDeviceHotspotConnectPassword())
            } else {
                ToastUtil.showToast(this, this.getString(R.string.crm_person_not_has_privileges))
            }
        }
    }

    override fun onNavigationClick(): Boolean {
        //重载方法,使在webview能返回上一个界面
        if (type == 226) {
            if (webView.canGoBack()) {
                webView.goBack()
                return false
            }
        }
        return true
    }
    companion object{
        private const val TAG =  "UpLoadWebActivity"
        const val FILE_SELECTED = 4
    }
}
