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
import android.app.AlertDialog
import com.teldatro.framework.network.NetUtils
import com.teldatro.utils.LoginUtils
import com.lorletia.business.data.modle.RefreshTokenSuccess
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSONArray
import com.luck.picture.lib.entity.LocalMedia
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.common.TestingSwitch
import com.teldatro.lib_base_webview.webview.HostJsScope
import cn.pedant.SafeWebViewBridge.InjectedChromeClient
import com.teldatro.model.homItemData.PostNetData
import com.teldatro.model.ungroup.User
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.NewAddressUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.WebViewUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.TopWaterMark
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import android.app.Activity
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.event.webview.WebShareEvent
import com.teldatro.event.webview.WebViewShowEvent
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.lib_base_webview.utils.FileDownloadUtil
import com.teldatro.lib_base_webview.widget.WebGoldCoinToast
import com.teldatro.lib_share.OnShareModeBarClickCallback
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.handover.PicBo
import com.teldatro.model.train.CenterActivityModel
import com.teldatro.model.webview.ImgPreviewBean
import com.teldatro.result.UserWebViewResult
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.glide.GalleryUtils
import java.io.IOException
import android.view.LayoutInflater
import android.webkit.ValueCallback
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_share.ShareAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.webview.UploadFileBean
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.utils.DownloadUtil
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.MaterialLoadingDialog
import com.umeng.socialize.bean.SHARE_MEDIA
import java.util.ArrayList
import java.util.HashMap
import android.content.res.Configuration
import android.location.LocationManager
import android.view.KeyEvent
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.common.child.callback.ChildRoute
import com.teldatro.common.child.callback.UserSelectCallBack
import com.teldatro.helper.LocationHelper
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.result.obj.UserWebViewObj
import com.umeng.socialize.UMShareAPI
import android.provider.Settings
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.oss.OssConstant
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.utils.CompanyConfigUtils
import java.util.Locale
import android.view.ViewGroup
import android.webkit.CookieManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.approve.ApproveApi
import com.teldatro.api.approve.ApproveParamsSet
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.event.webview.WebViewCallEvent
import com.teldatro.lib_base_webview.utils.PdfUtil
import com.teldatro.lib_share.ShareKeyModel
import com.teldatro.utils.LocationUtils
import com.teldatro.utils.OpenFile
import android.os.Message
import android.webkit.URLUtil
import com.oblaria.cameraview.util.VideoThumbUtils
import com.teldatro.compress.CompressImageManager
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.coordinate.CruiseShopUtils
import java.io.FileOutputStream
import android.content.ActivityNotFoundException
import android.provider.MediaStore
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import com.teldatro.utils.FileUtil
import com.teldatro.utils.MimeUtils
import java.net.URL

class UpLoadWebActivity : ToolbarActivity() {
    /**
     * Page address chosen by initViews; it stays null when `type` matches no branch or a branch's
     * guard fails, and then no page is loaded.
     */
    private var url: String? = null
    lateinit var webView: WebView
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mStateView: StateView
    private lateinit var imtBack: ImageButton
    /**
     * Replaced with a fresh UploadHandler on each file-chooser request from the page;
     * onActivityResult hands FILE_CHOOSER_RESULT_CODE results to whichever handler is current.
     */
    private var mUploadHandler: UploadHandler? = null
    private var navigateActionPopUpWindow: NavigateActionPopUpWindow? = null
    var validateTv: TextView? = null
    /**
     * Created on the first tap of the validity label and reused after that; showDatePopUp shows it
     * or hides it on each tap.
     */
    var datePop: ValidatePopWindow? = null
    /**
     * Expiry date sent with each share-info request; it holds a date 7, 14 or 30 days ahead, or
     * null for the "forever valid" choice.
     */
    var validatedate: String? = null
    /**
     * Link handed to the share targets; refreshShareDate replaces it with the server share link
     * once the share id arrives.
     */
    var shareUrl: String? = null
    var shareBottomDialog: BottomSheetDialog? = null
    private var mShowPdfDialog: SweetAlertDialog? = null
    private var mSweetDialog: SweetAlertDialog? = null
    private var mAddress: String? = null
    /**
     * Read from WEBVIEW_TYPE, with 3 as the default; it picks the URL branch and later decides
     * toolbar hiding, back behaviour, the menu and URL interception.
     */
    private var type = 0
    /**
     * onPageFinished shows the content when this is true and the load_failed view when it is
     * false, then sets it back to true; onKeyDown leaves the screen directly when it is false.
     */
    private var isSuccessed = true
    /**
     * Set to true by checkLocation; the next LocationChangeEvent pushes the location to the page
     * and sets it to false.
     */
    private var isFirst = true
    /**
     * Both coordinates stay at -1.0 until the first LocationChangeEvent that is not for a report.
     */
    private var mLatitude: Double = -1.0
    private var mLongitude: Double = -1.0

    /**
     * Target network name and password from the scan request (event 80); callbackToCameraWifiInfo
     * PUTs them to callbackUr. beforeGetWifiName also overwrites ssid with the current Wi-Fi name.
     */
    private var ssid: String = ""
    private var wifiPassword: String = ""
    private var mac: String = ""
    private var mTitleStr: String = ""
    /**
     * Share text that shearPopWindow passes to ShareModeBar along with mTitleStr.
     */
    private var mTextStr = "测试内容"
    /**
     * Id of the running PDF download; -1 means none, and cancelDownloadPdf acts only when it is
     * not -1.
     */
    private var mDownLoadId = -1
    private var mUrlStr: String = ""
    private var mDownLoadUrl: String = ""
    /**
     * Target file of the PDF download, set by initFileDownLoad; both the cancel button and the
     * error callback delete it.
     */
    private var mPdfSavePath: String = ""
    /**
     * When it equals "pdf", a finished download opens the PDF dialog; any other value only shows
     * the generic completion toast.
     */
    private var mFileType: String = "pdf"
    private lateinit var immersionBar: ImmersionBar


    /**
     * Read once when the activity object is built and empty if DataManager has no instance;
     * refreshShareDate and share event type 5 put it in front of relative share paths.
     */
    private val WEB_BASE_URL: String = DataManager.getInstance()?.baseUrl ?: ""
    /**
     * Extra tag passed as the fourth argument of the tagged setLocationForStorePlan call; event 50
     * sets it from paramStr2.
     */
    private var locationTag: String = ""
    /**
     * When true, only the first location event after checkLocation reaches the page (see isFirst);
     * events 50, 39 and 41 set it to true.
     */
    private var locationCallBackOnlyOnce = true
    /**
     * Rebuilt from scratch on each MultipleStoreChooseEvent and then sent to the page as JSON.
     */
    val storeList: MutableList<H5StoreBean> = ArrayList()
    /**
     * Callback name, PUT target and session id taken from the scan request JSON; sessionId falls
     * back to params.sid when the top-level sid is empty.
     */
    private var scanCallback: String = ""
    private var callbackUr: String = ""
    private var sessionId: String = ""

    // 用于存储选择的图片
    val mChoosePhotoList: MutableList<PhotoInfo> = ArrayList()
    /**
     * OSS business code used by uploadOssDirect; event 61 replaces it only when the page sends a
     * non-blank businessCode.
     */
    private var businessCode: String = "teldatro-basic-platform"
    /**
     * Cleared each time openCamera starts; it is internal so other classes in the module can fill
     * it while the camera runs.
     */
    internal val continuousShotList: MutableList<OssFileModel> = ArrayList()
    /**
     * Working list that getCompressBase64Img clears and fills with one file before compressing it.
     */
    private val photos = ArrayList<CompressImageModel>()


    /**
     * Cleared and refilled by each getOpenCameraStr or getTembDbStr call, so the JSON each of them
     * returns covers only that call's files.
     */
    private val cameraList: MutableList<OpenCameraBean> =
        CopyOnWriteArrayList<OpenCameraBean>()//自定义相机传入的相机信息

    private val tempList: MutableList<OssFileModel> = ArrayList()//临时上传图片集合
    /**
     * Makes the status and navigation bars transparent with dark icons, fits content inside the
     * system windows and lets the layout move up for the keyboard.
     */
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

    /**
     * Releases the hotspot network request and the process binding before the base class is torn
     * down, so neither outlives the screen.
     */
    override fun onDestroy() {
        releaseDeviceHotspotNetwork("activity destroy")
        super.onDestroy()
    }

    // 连接Wi-Fi属性
    private var hotSSid = ""
    /**
     * hotSSid and this password come from the scanned code (request 204); hotSSid is also the name
     * callbackToCameraWifiInfo compares with the current Wi-Fi to decide whether to report.
     */
    private var hotWifiPassword = ""

    /**
     * Joins a Wi-Fi network. On Android Q and later it adds a network suggestion and then asks for
     * the network with a specifier. Earlier versions add a WifiConfiguration and switch to it
     * directly. isOpenHotspotRetry marks the single password-less retry so it cannot repeat.
     */
    private fun connectToWifi(ssid: String, password: String, isOpenHotspotRetry: Boolean = false) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // An empty password builds an open-network suggestion; otherwise a WPA2 passphrase is
            // set.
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
            // The status is only logged: every branch of the when below calls
            // connectAutoWithSugggest with the same arguments, so the network request goes ahead
            // even when the suggestion is a duplicate or is rejected.
            val status = wifiManager.addNetworkSuggestions(suggestionsList)
            KLog.i(TAG, "添加wifi建议列表. status:$status")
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
            // The legacy API can only add and enable a network while Wi-Fi is on, so Wi-Fi is
            // switched on first.
            if (!mWifiManager.isWifiEnabled) {
                mWifiManager.isWifiEnabled = true
            }
            val conf = WifiConfiguration()
            // WifiConfiguration needs SSID and pre-shared key wrapped in double quotes; a name
            // like MyCam becomes "\"MyCam\"".
            conf.SSID = "\"" + ssid + "\""
            if (password.isNotEmpty()) {
                conf.preSharedKey = "\"" + password + "\""
            } else {
                // With no password the configuration allows no key management, which describes an
                // open network.
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            }
            // The new network id is enabled with disableOthers = true between a disconnect and a
            // reconnect, so the device moves off its current network.
            val netId = mWifiManager.addNetwork(conf)
            mWifiManager.disconnect()
            mWifiManager.enableNetwork(netId, true)
            mWifiManager.reconnect()
            // Checks the result off the main thread. After 2 s, a matching Wi-Fi name reports to
            // the server. Otherwise, if this was the first attempt with a password, it waits 2 s
            // more and retries with an empty password on the UI thread. For example, ssid "Cam"
            // with password "p" is tried at 0 s, checked at about 2 s, and retried open at about 4
            // s, with no further retry.
            lifecycleScope.launch(Dispatchers.IO) {
                delay(2000)
                //切换wifi后首次等待2秒获取，不然有延时
                if (DeviceUtils.getWifiName(this@UpLoadWebActivity) == ssid) {
                    callbackToCameraWifiInfo()
                } else if (!isOpenHotspotRetry && password.isNotEmpty()) {
                    KLog.i(TAG, "$ssid 带密码连接失败，2s后尝试无密码连接")
                    delay(2000)
                    runOnUiThread {
                        connectToWifi(ssid, "", true)
                    }
                }
            }
        }
    }

    private var deviceHotspotNetworkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Asks ConnectivityManager for the exact SSID through a WifiNetworkSpecifier. The INTERNET
     * capability is removed so a hotspot without internet access can still satisfy the request.
     * ConnectAutoNetworkCallback receives the outcome and is kept so it can be unregistered later.
     */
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

        val request: NetworkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(specifier)
            .build()

        val cm =
            applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        releaseDeviceHotspotNetwork("new hotspot request")
        val networkCallback = ConnectAutoNetworkCallback(ssid, cm, this)
        // Only the latest callback is kept. A second call unregisters the earlier callback
        // before replacing this reference.
        deviceHotspotNetworkCallback = networkCallback
        cm.requestNetwork(request, networkCallback)
    }

    /**
     * Clears any process binding to a specific network, so traffic goes back to the default
     * network, and unregisters the current hotspot callback if there is one. The reason is only
     * logged.
     */
    private fun releaseDeviceHotspotNetwork(reason: String) {
        val cm =
            applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.bindProcessToNetwork(null)
        deviceHotspotNetworkCallback?.let { callback ->
            try {
                cm.unregisterNetworkCallback(callback)
            } catch (e: Exception) {
                KLog.i(TAG, "unregister device hotspot callback failed:${e.message}")
            }
            deviceHotspotNetworkCallback = null
        }
        KLog.i(TAG, "releaseDeviceHotspotNetwork:$reason")
    }

    /**
     * Decides which password to use for hotSSid. Below Android Q, or with no SSID, the scanned
     * password is returned unchanged. Otherwise it takes the strongest scan result with that SSID
     * and returns "" when its capabilities name none of WEP, PSK, EAP, SAE or OWE. For example,
     * "[ESS]" gives "", while "[WPA2-PSK-CCMP][ESS]" gives the scanned password.
     */
    private fun getDeviceHotspotConnectPassword(): String {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || hotSSid.isEmpty()) {
            return hotWifiPassword
        }
        val wifiManager =
            applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        val scanResult = wifiManager.scanResults
            ?.filter { it.SSID == hotSSid }
            ?.maxByOrNull { it.level }
        // With no matching scan result, for example when scanning is throttled or the hotspot is
        // out of range, the password from the code is used as is.
        if (scanResult == null) {
            KLog.i(TAG, "$hotSSid 未找到扫描结果，按二维码密码连接")
            return hotWifiPassword
        }
        val capabilities = scanResult.capabilities.orEmpty()
        val isOpenHotspot = !(capabilities.contains("WEP", true) ||
            capabilities.contains("PSK", true) ||
            capabilities.contains("EAP", true) ||
            capabilities.contains("SAE", true) ||
            capabilities.contains("OWE", true))
        KLog.i(TAG, "$hotSSid capabilities:$capabilities, isOpenHotspot:$isOpenHotspot")
        return if (isOpenHotspot) "" else hotWifiPassword
    }

    /**
     * RxPermissions emits true only when all three permissions are granted; only then does it try
     * to join hotSSid with the password chosen by getDeviceHotspotConnectPassword.
     */
    private fun checkWifiPermissionAndConnect() {
        RxPermissions(this).request(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE
        ).subscribe {
            if (it) {
                connectToWifi(hotSSid, getDeviceHotspotConnectPassword())
            } else {
                ToastUtil.showToast(this, this.getString(R.string.crm_person_not_has_privileges))
            }
        }
    }

    /**
     * Returns false after it has stepped back in WebView history, which is done only for type 226;
     * in every other case it returns true to the base toolbar handling.
     */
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

        private const val MY_ACTION = "teldatro.wego.postnetdata"

        const val WATER_MARK_ERROR_SIZE_WH = 0

        /**
         * Accepts plain or dotted JavaScript identifiers. "onPhoto" and "app.cb_1" match; "cb()",
         * "a..b" and "1cb" do not. isCallbackName checks callback names against it before they are
         * put into javascript: code.
         */
        private val CALLBACK_NAME = Regex("^[A-Za-z_\$][\\w\$]*(\\.[A-Za-z_\$][\\w\$]*)*\$")

        /**
         * Runtime permission name passed to performCodeWithPermission for image capture and image
         * choosing.
         */
        private const val CAMERA = "android.permission.CAMERA"

        /**
         * Capture modes that UploadHandler compares with the page's capture value to go straight
         * to camera, camcorder or sound recorder.
         */
        private const val VALUE_CAMERA = "camera"

        private const val VALUE_CAMCORDER = "camcorder"

        private const val VALUE_MICROPHONE = "microphone"

        /**
         * Request code for every chooser or capture launched for the page; onActivityResult sends
         * results with this code back to mUploadHandler.
         */
        private const val FILE_CHOOSER_RESULT_CODE = 4
    }

    /**
     * Binds the views, then wires the back button and the long press that offers to save an image.
     */
    override fun addEvents() {
        webView = findViewById(R.id.web_upload_webview)
        imtBack = findViewById(R.id.upload_web_back_btn)

        mStateView = findViewById(R.id.upload_stateview)
        mProgressBar = findViewById(R.id.web_upload_progress)

        // Without a network connection leave the page directly, otherwise let the page handle going back
        imtBack.setOnClickListener {
            if (!NetUtils.isNetworkConnected(this)) {
                onBackPressed()
            } else {
                // While online the back button only calls the page's goBack(), so the page decides
                // whether to step back or close.
                webView.loadUrl("javascript:goBack()")
            }
        }

        // long click on an image offers to save the picture
        webView.setOnLongClickListener {
            var imgUrl: String
            // For IMAGE_TYPE and SRC_IMAGE_ANCHOR_TYPE hits, extra holds the image URL; any other
            // hit type shows no dialog.
            val hitTestResult = webView.hitTestResult
            try {
                if (hitTestResult.extra != null) {
                    if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        imgUrl = hitTestResult.extra

                        val builder = AlertDialog.Builder(this)
                        builder.setMessage(R.string.save_picture)

                        builder.setPositiveButton(R.string.confirm) { dialog, which ->
                            savePicture(
                                imgUrl
                            )
                        }

                        builder.setNegativeButton(R.string.cancel) { dialog, which ->

                        }
                        val dialog = builder.create()
                        dialog.show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Returns true only for image hits, which consumes the long press; other presses go on
            // to the WebView's default handling.
            hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
        }
    }

    // Pushes the refreshed token and its expiration times to the page
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshTokenSuccess?) {
        // Sends the refreshed token to the page as setNewToken('token', tokenExpiry,
        // refreshExpiry). The token is quoted and both timestamps are bare numbers; a missing user
        // or value prints as null.
        KLog.i("UpLoadWebActivity", "onEventMainThread(RefreshTokenSuccess event)~")
        if (event != null) {
            val user = LoginUtils.getCachedUser()
            var refreshTokenExpirationTime: Long? = null
            refreshTokenExpirationTime = user?.refreshExpirationTimestamp
            KLog.i("UpLoadWebActivity", "RefreshTokenSuccess ~~ webView!!.loadUrl(javascript:setNewToken(${user?.token}))")
            webView!!.loadUrl("javascript:setNewToken('${user?.token}', ${user?.tokenExpirationTimestamp}, ${refreshTokenExpirationTime})")

        }
    }

    private var file: File? = null

    private var fileName: String? = null

    private val cum: String? = null

    private val chooseMedia = false

    private val localList: List<LocalMedia> = ArrayList()  //选择本地的视频地址List

    private var userName: String? = null

    private val reportId: String? = null

    private val groupId: Int? = null

    private var mReceiver: BroadcastReceiver? = null

    private var cutPath: String? = null

    private val localMedia: LocalMedia? = null //选择本地的视频地址

    private var netPath: String? = null //网络加载的视频地址

    private val DEFAULT_NETWORK_IMG_VIEW_HEIGHT = 280

    private val videotype = 0

    private val files: File? = null

    private var pickImage = false

    private var selectPicPath: String? = null

    /**
     * Reads the launch extras, builds `url` for the current type, configures the WebView and its
     * clients, and loads the page if a URL was produced.
     */
    override fun initViews() {
        KLog.d(TAG, "webview", "start----1")
        // Integer extras default to -1, and most branches treat -1 as "not supplied" through
        // checks such as tagId > -1.
        type = intent.getIntExtra("WEBVIEW_TYPE", 3)
        val tagId = intent.getIntExtra("INTENT_ID_TAG", -1)
        val tagId2 = intent.getIntExtra("INTENT_ID2_TAG", -1)
        val tagId3 = intent.getIntExtra("INTENT_ID3_TAG", -1)
        val tagId4 = intent.getIntExtra("INTENT_ID4_TAG", -1)
        val tagId5 = intent.getStringExtra("INTENT_ID5_TAG")
        val tagId7 = intent.getStringExtra("INTENT_ID7_TAG")
        intent.getIntExtra("INTENT_STATUS_TAG", -1)
        val tagName = intent.getStringExtra("INTENT_NAME_TAG")
        val webType = intent.getIntExtra("type", 0)
        val tagSource = intent.getIntExtra("INTENT_SOURCE_TAG", 1)
        val tagWebUrl = intent.getStringExtra("WEBVIEW_URL")
        val tagName1 = intent.getStringExtra("extra_name1")
        val tagName2 = intent.getStringExtra("extra_name2")
        // 增加语言key
        val language = "&lang=" + LanguageUtils.locale2Language(this@UpLoadWebActivity, LanguageUtils.getSysLanguage(this@UpLoadWebActivity))
        // language starts with "&lang=", so it can be appended directly to a query that already
        // exists.
        val daimaxing = WebViewIntentUtils.getBaseHttpsUrl()
        val token = cachedUser.token
        val data = EasyDataStore.getData(
            this@UpLoadWebActivity,
            "WEBVIEW_VERSION",
            ""
        )
        // When no WEBVIEW_VERSION is stored, the current time in milliseconds is used, so each
        // launch sends a different version value.
        val t = if (StringUtils.isEmpty(data)) java.lang.String.valueOf(
            System.currentTimeMillis()
        ) else data
        val v = "&version=$t"
        // Many pages take nToken=$base, so the token is followed by the language and version
        // parameters. For token "abc", language "zh" and version "v5", the query reads
        // nToken=abc&lang=zh&version=v5.
        val base = token + language + v
        // Each branch sets the title and/or url for one type; a type with no branch leaves url
        // null and nothing is loaded.
        when (type) {
            0 -> {
                title = getString(R.string.app_name)
                url = tagWebUrl + language
            }

            1 -> {
                setTitle(R.string.btn_manage_project)
                // The project page is built only when both id and name were passed; otherwise url
                // stays null.
                if (tagId > -1 && tagName != null) {
                    url = "${daimaxing}webview/projectfiles/index.html?nToken=$base&showBBtn=1&id=$tagId&name=$tagName&source=1#!/step2"
                }
            }

            2 -> {
                setTitle(R.string.btn_manage_jiaojieben)
                url = "${daimaxing}webview/handover/index.html?nToken=$base&gallery=1&showBackBtn=1"
                // With an id, the title changes to the detail title, and a source parameter plus a
                // hash route to that record's detail view are added.
                if (tagId > -1) {
                    setTitle(R.string.detail)
                    url = "$url&source=$tagSource#!/detail/$tagId"
                }
            }

            3 -> {
                setTitle(R.string.message_bb_title)
                url = "${daimaxing}webview/checkreport/index.html?nToken=$base&showBBtn=1"
            }

            4 -> {
                setTitle(R.string.btn_manage_pos_2)
                url = "${daimaxing}webview/saledata/index.html?nToken=$base&showBBtn=1"

                if (tagId > -1 && tagName != null) {
                    url = "$url&id=$tagId&name=$tagName"
                }
            }

            5 -> {
                setTitle(R.string.btn_manage_dev)
                if (tagId > -1 && tagName != null) {
                    url = "${daimaxing}webview/devregist/index.html?nToken=$base&showBBtn=1&id=$tagId&name=$tagName&source=1#!/step2"
                }
            }

            6 -> {
                setTitle(R.string.btn_manage_redian)
                url = "${daimaxing}webview/hotspot/index.html?nToken=$base&showBBtn=1"
                if (tagId > -1) {
                    // Here depName is URL-encoded, so names with spaces or & stay inside one
                    // parameter.
                    try {
                        url = "$url&depId=$tagId&depName=${URLEncoder.encode(tagName, "UTF-8")}"
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                }
            }

            7 -> {
                setTitle(R.string.title_passenger_flow)
                url = "${daimaxing}webview/custom/index.html?nToken=$base"
                if (tagId > -1 && tagName != null) {
                    url = "$url&depId=$tagId&depName=$tagName"
                }
            }

            64 -> {//app-store-inspection-report
                // This page gets the bare token instead of base, so it carries no lang or version
                // parameters.
                url = "${daimaxing}webview/app-store-inspection-report/index.html#/?nToken=${token}"
            }

            65 -> {//设备监控
                url = "${daimaxing}webview/iocn/index.html#/?nToken=$base"
            }

            109 -> {
                if (tagId > -1) {//在线数据和报警记录
                    url = "${daimaxing}webview/o2min/index.html#/mac?depId=${tagId}&deptName=${tagName}&nToken=${AppDataAttach.getUser()?.token}${language}"
                }
            }

            110 -> {

                // The app bar is hidden and DataManager.isTest picks between the test and
                // production hosts, with the cached token appended.
                hideOrShowAppbar(true)

                //判断是不是正式环境
                if (DataManager.getInstance()?.isTest == true) {
                    url = "https://law-test.company.example?nToken=" + LoginUtils.getCachedUserToken()
                } else {
                    url = "https://law.company.example?nToken=" + LoginUtils.getCachedUserToken()
                }
            }

            8 -> {//人脸识别
                setTitle(R.string.face_title)
                url = "${daimaxing}webview/facereport/index.html?nToken=$base"
            }

            9 -> {
                setTitle(R.string.btn_manage_check_setting)
                url = "${daimaxing}webview/checkconfig/index.html?nToken=$base"//checkconfig
            }

            10 -> {
                setTitle(R.string.manage_score)
                url = "${daimaxing}webview/score/index.html?nToken=$base"
                // webType 22, 23 and 24 each add source=1 and a different hash route; any other
                // webType loads the page's default view.
                when (webType) {
                    22 -> url = "$url&source=1#/approve"
                    23 -> url = "$url&source=1#/myapply/1"
                    24 -> url = "$url&source=1#/myapply/2"
                }
            }

            11 -> {
                setTitle(R.string.btn_manage_customer_feedback)
                url = "${daimaxing}webview/customeropinion/list.html?nToken=$base"
                if (!tagId7.isNullOrEmpty()) {
                    url = "$url#/detail/$tagId7"
                }
            }

            12 -> {
                setTitle(R.string.manager_crm)
                url = "${daimaxing}webview/crm/index.html?nToken=$base"
            }

            13 -> {
                // 巡更
                setTitle("巡更")
                url = "${daimaxing}webview/clockon/index.html?nToken=$base"
            }

            14 -> {
                // 数据
                setTitle(R.string.data_center_title)
                url = "${daimaxing}webview/flux-analyze/index.html#/?nToken=$base"

                //获取应用类型
                val versionUtil = VersionUtil.getInstance(this)!!
                // When VersionUtil reports isShangDa, appType=stsd is appended.
                if (versionUtil.isShangDa) {
                    url ="$url&appType=stsd"
                }
            }

            15 -> {
                setTitle(R.string.membership_register_new_member)
                var groupId: Any? = cachedUser.groupId
                if (cachedUser.groupId != null && cachedUser.groupId != "0") {
                    groupId = cachedUser.groupId
                }
                url = "${daimaxing}weixin/memberRegister/index.html?enterpriseId=${groupId}&nToken=${token}${language}"
                if (tagId > -1) {
                    url = "$url&depId=$tagId"
                }

                //获取应用类型
                val versionUtil = VersionUtil.getInstance(this)!!
                if (versionUtil.isShangDa) {
                    url ="$url&appType=stsd"
                }
            }

            16 -> {//服务公约
                url = "https://wiki.company.example:6001/"
            }

            // tagName holds backtick-separated fields in the order shopId, captureDepName,
            // captureDeviceName, imgUrl; "12`Front`Cam1`a.jpg" gives shopId=12 and imgUrl=a.jpg.
            // tagName must be non-null and have at least four fields.
            17 ->//模型管理
                url = ("${WebViewIntentUtils.getBaseHttpUrl()}webview/imagerecognition/index.html#/?nToken=$token&imgUrl=${tagName!!.split("`".toRegex()).toTypedArray()[3]}&shopId=${tagName.split("`".toRegex()).toTypedArray()[0]}&captureDepName=${tagName.split("`".toRegex()).toTypedArray()[1]}&captureDeviceName=${tagName.split("`".toRegex()).toTypedArray()[2]}&captureTime=${System.currentTimeMillis()}")

            18 ->//客流周报
                url = daimaxing + "webview/traffic-flow/index.html#/?nToken=" + base

            19 -> //产品计费
                url = "https://console.company.example/webview/billing-app/home?nToken=" + base

            21 -> {
                setTitle(R.string.membership_member_file)
                // The top watermark appears only when the stored FACE_VIP_WATER_MARK_IS_OPEN flag
                // equals "1".
                if ("1" == EasyDataStore.getData(baseApplicationContext, "FACE_VIP_WATER_MARK_IS_OPEN", "")) {
                    TopWaterMark.getInstance().show(
                        this,
                        AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6)
                    )
                }
                // hasPermiss is 1 when the user holds FACE_REGISTER and 0 otherwise; the page
                // receives it as a query flag.
                val hasPermiss = if (LoginUtils.isPrivileges("FACE_REGISTER")) 1 else 0
                url = "${daimaxing}weixin/memberRegister/query.html?nToken=$token&vipId=$tagId&enterpriseId=${cachedUser.groupId}&hasPermiss=$hasPermiss$language"
            }

            22 -> {
                setTitle(R.string.membership_register_new_member)
                url = "${daimaxing}weixin/memberRegister/index.html?enterpriseId=${cachedUser.groupId}&depId=$tagId&faceImg=$tagWebUrl&vipId=$webType&nToken=$token&registerTime=$tagName$language"

                //获取应用类型
                val versionUtil = VersionUtil.getInstance(this)!!
                if (versionUtil.isShangDa) {
                    url = "$url&appType=stsd"
                }
            }

            23 -> {
                setTitle(R.string.membership_is_employee)
                val builder = StringBuilder("weixin/memberRegister/clerk-registers.html?enterpriseId=")
                builder.append(cachedUser.groupId)
                // Only ids other than -1 and 0 are added, so absent ids leave their parameters out
                // entirely.
                if (tagId != -1 && tagId != 0) {
                    builder.append("&depId=").append(tagId)
                }
                if (!StringUtils.isEmpty(tagWebUrl)) {
                    builder.append("&faceImg=").append(tagWebUrl)
                }
                if (webType != -1 && webType != 0) {
                    builder.append("&vipId=").append(webType)
                }
                //获取应用类型
                val versionUtil = VersionUtil.getInstance(this)!!
                if (versionUtil.isShangDa) {
                    builder.append("&appType=stsd")
                }
                builder.append("&nToken=").append(token)
                if (!TextUtils.isEmpty(tagName)) {
                    builder.append("&registerTime=").append(tagName)
                }
                // trim removes every character at or below space from both ends before the path is
                // joined to daimaxing.
                url = daimaxing + builder.append(language).toString().trim { it <= ' ' }
            }

            24 -> {
                setTitle(R.string.gl_select_tools)
                url = "${daimaxing}webview/device-select/index.html"
            }

            25 -> {
                setTitle(R.string.membership_is_employee)
                val builder = StringBuilder("/weixin/memberRegister/clerk-query.html?nToken=")
                builder.append(cachedUser.token)
                builder.append("&enterpriseId=").append(cachedUser.groupId)
                if (tagId != -1 && tagId != 0) {
                    builder.append("&depId=").append(tagId)
                }
                if (webType != -1 && webType != 0) {
                    builder.append("&vipId=").append(webType)
                }
                val hasPermiss = if (LoginUtils.isPrivileges("FACE_REGISTER")) 1 else 0
                url = daimaxing + builder.append(language).toString().trim { it <= ' ' } + "&hasPermiss=" + hasPermiss
            }

            27 -> {
                setTitle(R.string.membership_sales_report)
                url = "${daimaxing}webview/marketing-report/index.html?nToken=${cachedUser.token}$language"
            }

            28 -> {
                setTitle(R.string.title_passenger_flow)
                url = "${daimaxing}webview/custom-flow/index.html#/home?nToken=$base"
                if (tagId > -1 && tagName != null) {
                    url = "$url&depIds=$tagId&depName=$tagName"
                }
            }

            29 -> url = "${daimaxing}webview/xinfamgspush/index.html#/?nToken=${cachedUser.token}"

            30 -> {
                // DataManager.isFormServer picks the production host; any other value, including a
                // null instance, gives the test host.
                url = if (DataManager.getInstance()?.isFormServer == true) {
                    "https://shop.company.example/merchant/index.html#/login?enterType=1"
                } else {
                    "https://shop-test.company.example/merchant/index.html#/login?enterType=1"
                }
            }

            31 -> {
                url = if (DataManager.getInstance()?.isFormServer == true) {
                    "https://shop.company.example/merchant-enterprice/#/home?enterType=1&nToken=${AppDataAttach.getUser()?.token}"
                } else {
                    "https://shop-test.company.example/merchant-enterprice/#/home?enterType=1&nToken=${AppDataAttach.getUser()?.token}"
                }
            }

            32 -> {
                url = if (DataManager.getInstance()?.isFormServer == true) {
                    "https://shop.company.example/merchant/index.html#/AllGoods_b?enterType=1&nToken=${AppDataAttach.getUser()?.token}"
                } else {
                    "https://shop-test.company.example/merchant/index.html#/AllGoods_b?enterType=1&nToken=${AppDataAttach.getUser()?.token}"
                }
            }

            33 -> {
                url = if (DataManager.getInstance()?.isFormServer == true) {
                    "https://shop.company.example/merchant/index.html#/dataAnalyze?enterType=1&nToken=${AppDataAttach.getUser()?.token}"
                } else {
                    "https://shop-test.company.example/merchant/index.html#/dataAnalyze?enterType=1&nToken=${AppDataAttach.getUser()?.token}"
                }
            }

            34 -> {
                url = if (DataManager.getInstance()?.isFormServer == true) {
                    "https://shop.company.example/distribution/index.html#/?enterType=1&nToken=${AppDataAttach.getUser()?.token}"
                } else {
                    "https://shop-test.company.example/distribution/index.html#/?enterType=1&nToken=${AppDataAttach.getUser()?.token}"
                }
            }

            35 -> {
                url = if (DataManager.getInstance()?.isFormServer == true) {
                    "https://shop.company.example/merchant/index.html#/dataVisitor?enterType=1&isMaster=1&nToken=${AppDataAttach.getUser()?.token}"
                } else {
                    "https://shop-test.company.example/merchant/index.html#/dataVisitor?enterType=1&isMaster=0&nToken=${AppDataAttach.getUser()?.token}"
                }
            }

            36 -> {
                setTitle(R.string.title_passenger_rank)
                url = "${daimaxing}webview/custom-flow/index.html#/flow-detail?id=allShopsOfUser&orderIndex=0&isOrder=${Constants.FLEW_RANK_ORDER}&timeType=${Constants.FLEW_RANK_TIME_TYPE}&nToken=$base"
                if (tagId > -1 && tagName != null) {
                    url = "$url&depId=$tagId&depName=$tagName"
                }
            }

            37 -> url = "${daimaxing}webview/crmClue/index.html#/?nToken=$token"

            38 -> {
                setTitle(R.string.ai_check_configuration)
                url = "${daimaxing}webview/checkconfig/index.html#/aiSpotCheckList?nToken=$token"
            }

            39 -> {
                url = if (DataManager.getInstance()?.isFormServer == true) {
                    "https://shop.company.example/merchant/index.html#/orderDeal?enterType=1&nToken=${AppDataAttach.getUser()?.token}"
                } else {
                    "https://shop-test.company.example/merchant/index.html#/orderDeal?enterType=1&nToken=${AppDataAttach.getUser()?.token}"
                }
            }

            41 -> url = "${daimaxing}webview/crmClue/index.html#/saleTargetMoney?nToken=$token"

            42 -> {
                setTitle(R.string.member_ship_register_other)
                var groupId: Any? = cachedUser.groupId
                if (cachedUser.groupId != null && cachedUser.groupId != "0") {
                    groupId = cachedUser.groupId
                }
                url = "${daimaxing}weixin/memberRegister/other-register.html?enterpriseId=${groupId}&nToken=${token}${language}&userId=${cachedUser.id}"
                if (tagId > -1) {
                    url = "$url&depId=$tagId"
                }
            }

            43 -> {
                setTitle(R.string.membership_other_archives)
                val builder = StringBuilder("/weixin/memberRegister/other-query.html?nToken=")
                builder.append(cachedUser.token)
                builder.append("&enterpriseId=").append(cachedUser.groupId)
                builder.append("&userId=").append(cachedUser.id)
                builder.append("&lang=").append(language)
                if (tagId != -1 && tagId != 0) {
                    builder.append("&depId=").append(tagId)
                }
                if (webType != -1 && webType != 0) {
                    builder.append("&vipId=").append(webType)
                }
                val hasPermiss = if (LoginUtils.isPrivileges("FACE_REGISTER")) 1 else 0
                url = daimaxing + builder.append(language).toString().trim { it <= ' ' } + "&hasPermiss=" + hasPermiss
            }

            44 -> {
                if (tagId > -1) {
                    // TestingSwitch.isFlutterDevRegisterOpen picks the wifi route; otherwise the
                    // root route of the same page is loaded.
                    url = if (TestingSwitch.isFlutterDevRegisterOpen) {
                        "${daimaxing}webview/o2min/index.html#/wifi?depId=$tagId&nToken=${AppDataAttach.getUser()?.token}$language&deviceType=$tagName"
                    } else {
                        "${daimaxing}webview/o2min/index.html#/?depId=$tagId&nToken=${AppDataAttach.getUser()?.token}$language&deviceType=$tagName"
                    }
                }
            }

            45 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/logisticsTrack?token=" + token

            51 -> {//分析报告
                url = "${daimaxing}webview/checkconfig/index.html#/reportDetails?nToken=${base}&showBBtn=1"
            }

            83 -> //发票管理
                url =
                    NewAddressUtils.getNewServerUrl(13) + "notice/invoiceManage?token=" + token

            102 -> {//巡店数据分析报告
                url =
                    daimaxing + "webview/app-store-inspection-report/index.html#/report?nToken=" + token + "&isAnalysis=1"
            }

            113 -> {//巡店报告详情
                url =
                    daimaxing + "webview/app-store-inspection-report/index.html#/report-detail?nToken=" + token + "&userTaskId=" + tagId + "&taskStatus=1"
            }

            117 -> {//门店问题透视
                setTitle(R.string.store_issue_analysis)
                var startTime = DateChangeUtils.getFirstDayOfCurrentMonth()
                val endTime = DateChangeUtils.getLatestTimeString(
                    DateChangeUtils.DateStyle.YYYY_MM_DD,
                    0
                )
                if (tagId2 == 2) {
                    startTime = DateChangeUtils.getFirstDayOfThreeMonth()
                }
                KLog.i(
                    TAG, "门店问题透视depId:" + tagId + ",item filter type:current = " + tagId2 +
                            "~startTime:" + startTime + ", endTime:" + endTime
                )
                url =
                    daimaxing + "webview/checkconfig/index.html#/storeContent/coreWorkstoreRankingDetails?" +
                            "current=$tagId2&fromApp=true&starttime=$startTime&endtime=" +
                            "$endTime&deptNode=S_$tagId&nToken=$base"
            }

            120 -> {// 在线数据和报警记录
                if (tagId > -1) {
                    url = "${daimaxing}webview/o2min/index.html#/threePartyEquipment?depId=${tagId}&deptName=${tagName}&nToken=${base}${language}"
                }
            }
            125 -> {
                //隐藏title
                hideOrShowAppbar(true)
                url = "${daimaxing}webview/app-examine-add-approve/index.html#/apply-data"

            }

            200 -> url = "$tagWebUrl&groupId=${cachedUser.groupId}&token=${token}"
            201 -> {
                // A positive tagId adds the software id and name; otherwise the cached user id is
                // sent as id.
                url =
                    NewAddressUtils.getNewServerUrl(13) + "notice/renewal?groupId=" + cachedUser.groupId + "&token=" + token + if (tagId > 0) {
                        "&softwareId=" + tagId + "&softwareName=" + tagName
                    } else {
                        val cachedUserId = LoginUtils.getCachedUserId()
                        "&id=$cachedUserId"
                    }
            }

            202 -> //新增服务
                url =
                    NewAddressUtils.getNewServerUrl(13) + "notice/serviceSubDetail?id=" + tagId + "&token=" + token

            203 -> //试用合同
                url =
                    NewAddressUtils.getNewServerUrl(13) + "notice/tryContract?token=" + token

            204 -> //退款
                url =
                    NewAddressUtils.getNewServerUrl(13) + "notice/refund?token=" + token

            205 -> //资金流水
                url =
                    NewAddressUtils.getNewServerUrl(13) + "notice/bankStatement?token=" + token

            206 -> //申请出货
                url =
                    NewAddressUtils.getNewServerUrl(13) + "notice/applyDelivery?token=" + token + "&id=" + tagId + "&username=" + cachedUser.showName

            207 -> //预购发货
                url =
                    NewAddressUtils.getNewServerUrl(13) + "notice/advanceShipment?token=" + token + "&usercode=" + cachedUser.userName

            208 -> //电子合同点击跳转
                url =
                    NewAddressUtils.getNewServerUrl(20) + "/#/contract?token=" + token + "&mobileNum=" + cachedUser.mobilePhone + "&isApp=true" + "&groupId=" + cachedUser.groupId + "&id=" + cachedUser.id

            209 -> // 客户属性列表
                url =
                    NewAddressUtils.getNewServerUrl(13) + "notice/customerPropertyList?token=" + token

            210 -> //  服务延期
                url =
                    NewAddressUtils.getNewServerUrl(13) + "notice/postponeService?token=" + token

            // tagName1 is first parsed with org.json, so input that is not valid JSON throws
            // before any URL is built. The same text then becomes PostNetData, whose codes are
            // mapped to page codes; an unmapped code stays null and prints as "null".
            211 -> {
                //定时报告
                org.json.JSONObject(tagName1)
                val alist = GsonUtils.fromJson(tagName1, PostNetData::class.java)
                var resultdatesection: Int? = null
                val datesection = alist.rangeDate
                when (datesection) {
                    // rangeDate maps to timeType: 0→9, 1→10, 2→7, 3→4, 4→5. For example rangeDate
                    // 2, taskType 0 and storeInspectionWay 1 give timeType=7, type=2 and
                    // mainTypes=9.
                    0 -> resultdatesection = 9
                    1 -> resultdatesection = 10
                    2 -> resultdatesection = 7
                    3 -> resultdatesection = 4
                    4 -> resultdatesection = 5
                }
                var resulttasktype: Int? = null
                val tasktype = alist.taskType
                when (tasktype) {
                    0 -> resulttasktype = 2
                    1 -> resulttasktype = 1
                }
                var resultcallway: String? = null
                val callway = alist.storeInspectionWay
                when (callway) {
                    0 -> resultcallway = "7,8,9"
                    1 -> resultcallway = "9"
                    2 -> resultcallway = "8"
                    3 -> resultcallway = "7"
                }
                // When all store statuses are selected the full list "0,1,2,3" is sent; otherwise
                // the stored openStatus string is sent.
                val result = if (alist.isAllStoreStatus) "0,1,2,3" else alist.openStatus
                // A tempCurrentId of -200 leaves out templateId; any other id is passed as
                // templateId.
                if (alist.tempCurrentId == -200) {
                    url =
                        "$daimaxing" + "webview/plan-check/index.html#/inspect-preview?mainTypes=" + resultcallway + "&type=" + resulttasktype + "&timeType=" + resultdatesection + "&nToken=" + token + "&openStatus=" + result
                } else {
                    url =
                        "$daimaxing" + "webview/plan-check/index.html#/inspect-preview?mainTypes=" + resultcallway + "&templateId=" + alist.tempCurrentId + "&type=" + resulttasktype + "&timeType=" + resultdatesection + "&nToken=" + token + "&openStatus=" + result
                }
            }

            213 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/recharge?token=" + token + "&userCode=" + cachedUser.userName

            214 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/businessOpportunity?token=" + token

            215 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/businessDetail?id=" + tagId + "&cluingId=" + type + "&token=" + token

            217 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/authCodeMan?token=" + token

            218 -> if (webType == 1) {
                url = NewAddressUtils.getNewServerUrl(13) + "notice/contractRepayment?token=" + token + "&timeType=" + tagId

            } else {
                url = NewAddressUtils.getNewServerUrl(13) + "notice/contractRepaymentTeam?token=" + token + "&timeType=" + tagId
            }

            220 -> url =
                NewAddressUtils.getNewServerUrl(13) + "notice/contributionRepaymentDetail?token=" + token + "&timeType=" + tagId

            222 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/orderManage?groupId=" + cachedUser.groupId + "&token=" + token

            225 -> url = daimaxing + "webview/cloud-attendance/index.html#/device?token=" + token

            226 -> {
                url = daimaxing + "webview/device-local-guide/index.html/#/guide-page/step1"
                setTitle(" ")
                initNvrDebugSetting()
            }

            232 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/priceOrderDetail?id=" + tagId + "&usercode=" + tagName + "&token=" + token

            233 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/adjustOrderDetail?id=" + tagId + "&usercode=" + tagName + "&token=" + token

            234 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/borrowOrderDetail?id=" + tagId + "&usercode=" + tagName + "&token=" + token

            236 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/specialDiscountDetail?id=" + tagId + "&usercode=" + tagName + "&token=" + token + "&isApp=true"

            237 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/specialDiscountList?usercode=" + tagName + "&token=" + token

            239 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/serviceSubDetail?id=21&token=" + token

            769 -> {
                setTitle(R.string.message_bb_title2)
                url = daimaxing + "webview/checkconfig/index.html#/storeContent?nToken=" + base
            }

            771 -> {
                // 行业洞察
                setTitle(R.string.industry_)
                url = "${daimaxing}/webview/industry-insight/index.html?nToken=$base&fromApp=true"
            }

            772 ->
                url = daimaxing +
                        "webview/checkconfig/index.html#/storeContent/StoreDivisionChartStatisticsItem?nToken=" + base + "&fromApp=true&type=" + tagName

            773 -> {
                setTitle(R.string.message_bb_title2)
                val alist: PostNetData = GsonUtils.fromJson(tagName1, PostNetData::class.java)
                val callway: Int = alist.storeInspectionWay
                // The source-type list falls back to the full list for any storeInspectionWay
                // outside 1 to 4.
                val curCallway: String = when (callway) {
                    0 -> "8,9,12,13,14,15,17,22"
                    1 -> "9,13"
                    2 -> "8,14,15"
                    3 -> "12,17"
                    4 -> "22"
                    else -> "8,9,12,13,14,15,17,22"
                }
                // Only "store" picks the store plate; any other tagName, including null, gives
                // "work".
                val currentPlateType: String = if (tagName == "store") {
                    "store"
                } else {
                    "work"
                }
                val datesection: Int = alist.rangeDate
                val timeType: String = when (datesection) {
                    0 -> "9"
                    1 -> "10"
                    2 -> "7"
                    3 -> "4"
                    4 -> "5"
                    else -> ""
                }
                var data = ""

                // A non-negative tempIndex sends a one-element JSON array [{"id":…,"name":…}],
                // URL-encoded; otherwise templateIdsStr is sent empty.
                if (alist.tempIndex >= 0) {

                    val jsonArray = JSONArray()
                    val object1 = com.alibaba.fastjson.JSONObject()
                    object1["id"] = alist.tempCurrentId
                    object1["name"] = alist.tempName
                    jsonArray[0] = object1
                    data = jsonArray.toJSONString()

                }
                var result = ""
                // openStatus is sent only when not all statuses are chosen; otherwise the
                // parameter stays empty.
                if (!alist.isAllStoreStatus) {
                    result = alist.openStatus
                }
                url = daimaxing +
                        "webview/checkconfig/index.html#/storeContent?nToken=" + base + "&currentPlateType=" + currentPlateType + "&sourceType=" + curCallway + "&timeRange=" + timeType + "&templateIdsStr=" + URLEncoder.encode(
                    data,
                    "UTF-8"
                ) + "&openStatus=" + result
            }

            2010 -> {
                // 巡店报告
                setTitle(R.string.cruise_shop_report)
                val userId = LoginUtils.getCachedUserId()
                // The page needs the user's display name, so a missing cached user fails here
                // through !!.
                val stringCachedUser: User = LoginUtils.getCachedUser()!!

                url = daimaxing + "webview/storereport/index.html#/store-report?nToken=" + token +
                        "&userId=" + userId + language + "&userName=" + stringCachedUser.showName
            }

            2013 -> //账单
                url = daimaxing + "webview/yearBill/index.html#/?nToken=" + AppDataAttach.getUser()?.token

            2014 -> {
                //会务用 webviewUrl就是会务的这个url   通过 intent.type 跳转 WebView
                url = tagWebUrl
            }

            2017 -> //商家端-直播
            {
                url = if (DataManager.getInstance()?.isFormServer == true) {
                    "https://shop.company.example/merchant/index.html#/shopLive?enterType=1&nToken=$token"
                } else {
                    "https://shop-test.company.example/merchant/index.html#/shopLive?enterType=1&nToken=$token"
                }
            }

            2018 -> //商家端-收益
            {
                url = if (DataManager.getInstance()?.isFormServer == true) {
                    "https://shop.company.example/merchant/index.html#/revenue?enterType=1&nToken=$token"
                } else {
                    "https://shop-test.company.example/merchant/index.html#/revenue?enterType=1&nToken=$token"
                }
            }

            2021 -> url =
                daimaxing + "webview/wisdomworkshop/index.html#/abnormalService?nToken=" + AppDataAttach.getUser()?.token //智慧车间 异常统计

            2022 -> url =
                daimaxing + "webview/wisdomworkshop/index.html#/home?nToken=" + AppDataAttach.getUser()?.token //智慧车间 智能监控 首页
            2023 -> {
                url =
                    daimaxing + "webview/wisdomworkshop/index.html#/penyVideo?nToken=" + token //智慧车间 智能监控 视频
                // The video page is drawn on a hardware layer.
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }

            2024 -> url =
                daimaxing + "webview/wisdomworkshop/index.html#/comprehensiveAna?nToken=" + token //智慧车间 综合智能分析

            2041 -> {
                //成本中心
                url = daimaxing + "webview/h5base/index.html/cost-center?privilegeCode=" + tagName + "&type=open "
            }

            2051 -> {
                //返回售后Sass系统首页
                url = "${NewAddressUtils.getNewServerUrl(22)}/sso?ovoToken=$token"
            }

            46 -> {
                url = daimaxing + "webview/displaycenter/index.html#/?nToken=" + token
            }

            47 -> {// 工单详情
                url = daimaxing + "webview/displaycenter/index.html#/taskResult?taskId=$tagId&nToken=${token}&isApp=1"
            }

            48 -> url =
                daimaxing + "webview/plan-check/index.html#/inspection-details?nToken=" + token + "&isApp=1&taskId=" + tagId//巡检详情
            49 -> url =
                daimaxing + "webview/plan-check/index.html#/inspection-index?nToken=" + token + "&isApp=1"//巡检首页

            53 -> url = daimaxing + "webview/displaycenter/index.html#/taskAudit?taskId=$tagId&nToken=${token}&isApp=1"
            54 -> url = "$daimaxing" + "webview/crmClue/index.html#/?token=" + token + "&type=2"
            55 ->
                //AI巡检审批
                url = "$daimaxing" + "webview/app-examine-add-approve/index.html#/?nToken=" + token
            56 -> {
                //AI巡检审批详情
                url = "$daimaxing" + "webview/app-examine-add-approve/index.html#/apply-detail?nToken=" + token + "&formId=" + tagId2 + "&flowId=" + tagId + "&screenChoose=" + tagId3 + "&type=push&source=10&formVersion=" + tagId5
                if (tagId4 > 0) {
                    url = "$url&inspectId=" + tagId4
                }
            }
            57 -> {
                //全新审批  后台推送审批跳转详情
                url = "$daimaxing" + "webview/app-examine-add-approve/index.html#/apply-detail?nToken=" + token + "&formId=" + tagId2 + "&flowId=" + tagId + "&screenChoose=" + tagId3 + "&type=push" + "&formVersion=" + tagId5
                if (tagId4 > 0) {//sopId
                    url = "$url&sopId=" + tagId4
                }
                //调用已读接口
                updateApproveReadMessage(true,tagId)

            }
            58 ->
                //图鉴AI 列表页
                url = "$daimaxing" + "webview/ai-check-config/index.html#/aiSpotCheckList?nToken=" + token

            59 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/billDetail?billId=" + tagId + "&token=" + token

            60 -> url = NewAddressUtils.getNewServerUrl(13) + "notice/contractDetail?contractId=" + tagId + "&token=" + token

            61 -> {// 跳转进入已出具的报告
                val url2: String
                val userId = AppDataAttach.getUser()?.id
                val userName = AppDataAttach.getUser()?.showName
                url2 = daimaxing + "webview/storereport/index.html#/view-report?nToken=" + token +
                        "&userId=" + userId + "&userName=" + userName + "&id=" + tagId7 + language

                url = url2

            }

            62 -> {
                //隐藏title
                mToolbar?.visibility = View.GONE
                url = "$daimaxing" + "webview/ai-check-config/index.html#/aiDashBoard?nToken=" + token
            }

            67 -> {
                url = if (!tagName1.isNullOrEmpty()) {
                    "${daimaxing}webview/app-store-inspection-report/index.html#/?nToken=$token&objectIds=$tagName1"
                } else {
                    "${daimaxing}webview/app-store-inspection-report/index.html#/report-detail?nToken=$token&userTaskId=$tagId7"
                }
            }

            68 -> url = "${daimaxing}webview/checkconfig/index.html#/subscribeManage?nToken=$base"

            69 -> url = "${daimaxing}webview/checkconfig/index.html#/patrolShopReportDetail?nToken=$base&reportMsgId=$tagId7&fromApp=1"

            70 -> url = "${daimaxing}webview/inspection/reportSingle.html#/report-base?nToken=$base&historyId=$tagId7&reportMsgId=$tagName1"

            71 -> {
                // Reads the parameters from a serializable HashMap. sopId and objectId are cast to
                // Int and appended only when positive. fromJpush 2 becomes
                // "&fromJpush=0&source=10", and any other value is passed through, so 1 gives
                // "&fromJpush=1".
                val map = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<String, Any>
                url = "${daimaxing}webview/app-examine-add-approve/index.html#/apply-detail?nToken=$token&formId=${map["formId"]}&flowId=${map["flowId"]}&screenChoose=${map["screenChoose"]}&type=flowList&formVersion=${map["formVersion"]}"
                if (map["sopId"] != null) {
                    if ((map["sopId"] as Int) > 0) {
                        url = "$url&sopId=${map["sopId"]}"
                    }
                }
                if (map["objectId"] != null) {
                    if ((map["objectId"] as Int) > 0) {
                        url = "$url&objectId=${map["objectId"]}"
                    }
                }
                url = url + if (map["fromJpush"] == 2) "&fromJpush=0&source=10" else "&fromJpush=${map["fromJpush"]}"
            }

            72 -> {
                val map = intent.getSerializableExtra("INTENT_MAP_PARAM") as HashMap<String, Any>
                url = "${daimaxing}webview/app-examine-add-approve/index.html#/apply?nToken=$token&formName=${map["formName"]}&formId=${map["formId"]}&commitText=提交&formVersion=${map["formVersion"]}"
                if (map["sopId"] != null) {
                    if ((map["sopId"] as Int) > 0) {
                        url = "$url&sopId=${map["sopId"]}"
                    }
                }
                if (map["objectId"] != null) {
                    if ((map["objectId"] as Int) > 0) {
                        url = "$url&objectId=${map["objectId"]}"
                    }
                }
                // applyId is appended for any value other than -1.
                if (map["applyId"] != -1) {
                    url = "$url&applyId=${map["applyId"]}"
                }
                url = url + if (map["fromJpush"] == 2) "&fromJpush=0&source=10" else "&fromJpush=${map["fromJpush"]}"
            }

            73 -> url = tagWebUrl

            76 -> {//巡店报告--查看报告
                val time =
                    SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))

                val userId = AppDataAttach.getUser()?.id
                val userName = AppDataAttach.getUser()?.showName
                url =
                    "$daimaxing" + "webview/storereport/index.html#/store-report?nToken=${token}&userId=$userId&userName=$userName&stime=$tagName&etime=$time&tab=3&depId=S_$tagName1&depName=$tagName2${language}"
            }

            77 -> {
                url = "${daimaxing}webview/checkconfig/index.html#/patrolShopReportDetail?reportMsgId=$tagId&fromApp=1&nToken=$base"
            }
            78 -> { //分析报告--查看报告

                var groupId: Any? = cachedUser.groupId
                if (cachedUser.groupId != null && cachedUser.groupId != "0") {
                    groupId = cachedUser.groupId
                }
                url = daimaxing+ "webview/inspection/" + "reportSingle.html#/report-redirect?historyId="+tagId+"&groupId="+
                        groupId+"&reportMsgId="+tagName+"&nToken=$base"
            }
            79 -> {//团购跳转
                url = (NewAddressUtils.getNewServerUrl(13) + "notice/CardJump?masterId=" + LoginUtils.getCachedUserId())
            }

            96 -> {//巡店报告写手机
                url = daimaxing + "webview/app-store-inspection-report/index.html#/report?nToken=" + token
            }

            97 -> {//跳转商城网站
                // This local url shadows the field, so the field is assigned through this.url; a
                // base URL containing "wistore" selects the test host.
                val url = DataManager.getInstance()?.baseUrl

                if (url?.contains("wistore") == true){
                    this.url = "https://mall-test.company.example?nToken=" + cachedUser.token
                }else{
                    this.url = "https://mall.company.example?nToken=" + cachedUser.token
                }
            }

            98 -> {//方案到店
                url = daimaxing + "webview/app-store-inspection-report/index.html#/plan-schedule?nToken=" + token
            }
        }
        // Scrollbars overlay the content, and the view takes touch focus so page inputs receive
        // keys at once.
        webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        webView.isSaveEnabled = true
        webView.requestFocusFromTouch()
        val settings = webView.settings
        // JavaScript must be on because every result goes back through javascript: URLs or
        // evaluateJavascript.
        settings.javaScriptEnabled = true // 设置支持javascript脚本
        // File access is on, but file: pages may not read other files or other origins.
        settings.allowFileAccess = true
        settings.defaultTextEncodingName = "UTF-8"
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Wide-viewport mode with overview loading fits wide pages to the screen width; zoom stays
        // possible without on-screen zoom buttons.
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.setSupportZoom(true) // 支持缩放
        settings.builtInZoomControls = true // 设置内置的缩放控件
        settings.displayZoomControls = false // 隐藏原生的缩放控件
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.loadsImagesAutomatically = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.allowUniversalAccessFromFileURLs = false
        settings.setAllowFileAccessFromFileURLs(false)
        settings.blockNetworkImage = false
        // MIXED_CONTENT_ALWAYS_ALLOW lets https pages load http resources.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // Injects HostJsScope into the page under the name "webview" through InjectedChromeClient;
        // CustomChromeClient adds progress, dialogs, permissions and file choosing.
        webView.webChromeClient = CustomChromeClient(
            "webview",
            HostJsScope::class.java
        ) as WebChromeClient?
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // When the load succeeded, flow-detail pages may rotate freely, all others are locked
            // to portrait, and the toolbar is hidden for every type except 0 and 226. When it
            // failed, the empty view and the toolbar show and the WebView is hidden. isSuccessed
            // is then reset.
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                try {
                    // Turns image loading back on in case it was disabled while loading.
                    if (!webView.settings.loadsImagesAutomatically) {
                        webView.settings.loadsImagesAutomatically = true
                    }
                    KLog.d(TAG, "webview finish,isSuccessed:$isSuccessed")
                    if (isSuccessed) {
                        requestedOrientation =
                            if (null != url && (url.contains("flow-detail") || url.contains("flow-Detail"))) { //横屏展示流量人头
                                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                            } else {
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            }
                        mStateView.showContent()
                        if (type != 0 && type != 226) {
                            mToolbar?.visibility = View.GONE
                        }
                    } else {
                        mStateView.showEmptyWithMsg(R.string.load_failed)
                        mToolbar?.visibility = View.VISIBLE
                        webView.visibility = View.INVISIBLE
                    }
                    isSuccessed = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Only logs the error code and the failing URL; the success state is left to
            // onPageFinished.
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                KLog.e(TAG, "错误码：error", "错误码：error", error?.errorCode)
                KLog.e(
                    TAG,
                    "错误码：getDescription",
                    "错误码：getDescription",
                    request?.url
                )
            }

            // Loads with certificate errors are cancelled instead of shown.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                handler.cancel()
            }

            // Decides which URLs leave the WebView. The order is: title-bar pages, mailto/tel,
            // type-specific payment schemes, then either the default load or, for types 59, 60,
            // 213 and 203, a reload with a Referer header. Returning true means this method
            // handled the URL.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                if (url?.contains("gotoPageWithTitleBar") == true) {
                    // Expects "…gotoPageWithTitleBar,target"; the part after the first comma opens
                    // in a new WebView, so "x:gotoPageWithTitleBar,page.html" opens page.html. A
                    // URL without a comma has no second element.
                    val splitStr = url.split(",").toTypedArray()
                    WebViewIntentUtils.startNewWebView(splitStr[1], "", false)
                    return true
                }

                // mailto: and tel: go to the system handler; when no app can take them the failure
                // is only logged and the WebView still does not load them.
                if (url != null && (url.startsWith("mailto:") || url.startsWith("tel:"))) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    return true
                }

                // Every type except 59, 60, 213 and 203 is handled in this block, which falls back
                // to the WebView's own loading for ordinary URLs.
                if (type != 59 && type != 60 && type != 213 && type != 203) {
                    if (type == 97 || type == 110) {
                        // For types 97 and 110, URLs starting with server address 18 go to an
                        // external app when one resolves; otherwise a toast says the app is
                        // missing.
                        if (url != null && url.startsWith(NewAddressUtils.getNewServerUrl(18))) {
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(url)
                            if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                startActivity(intent)
                            } else {
                                ToastUtil.showToast(
                                    this@UpLoadWebActivity,
                                    getString(R.string.crm_not_install_wx_can_not_pay)
                                )
                            }
                            return true
                        }
                        // alipays: and alipay URLs open in an external app; a missing handler or a
                        // launch error both end in the same toast.
                        if (url!!.startsWith("alipays:") || url.startsWith("alipay")) {
                            try {
                                val intent = Intent()
                                intent.action = Intent.ACTION_VIEW
                                intent.data = Uri.parse(url)
                                val resolveInfo =
                                    packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                                if (resolveInfo != null) {
                                    startActivity(intent)
                                } else {
                                    ToastUtil.showToast(
                                        this@UpLoadWebActivity,
                                        getString(R.string.crm_not_install_alipay_can_not_pay)
                                    )
                                }
                            } catch (e: Exception) {
                                ToastUtil.showToast(
                                    this@UpLoadWebActivity,
                                    getString(R.string.crm_not_install_alipay_can_not_pay)
                                )
                            }
                            return true
                        }
                    }
                    // For type 19, server-18 URLs go straight to an external app; any other URL is
                    // reloaded in this WebView with a fixed Referer header, and true is always
                    // returned.
                    if (type == 19) {
                        if (url != null && url.startsWith(NewAddressUtils.getNewServerUrl(18))) {
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(url)
                            startActivity(intent)
                        } else {
                            val map = HashMap<String, String>()
                            map["Referer"] = "http://console.company.example"
                            if (url != null) {
                                view.loadUrl(url, map)
                            }
                        }
                        return true
                    }
                    // For these types, weixin: and alipay URLs leave the WebView; after a
                    // successful launch the screen closes for types 79 and 2041 but stays open for
                    // 201, 202 and 222.
                    if (type == 79 || type == 201 || type == 202 || type == 222 || type == 2041) {
                        if (url != null && url.startsWith("weixin:")) {
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(url)
                            if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                startActivity(intent)
                                if (type != 222 && type != 202 && type != 201) {
                                    this@UpLoadWebActivity.finish()
                                }
                            } else {
                                ToastUtil.showToast(
                                    this@UpLoadWebActivity,
                                    getString(R.string.crm_not_install_wx_can_not_pay)
                                )
                            }
                            return true
                        }
                        if (url!!.startsWith("alipays:") || url.startsWith("alipay")) {
                            try {
                                val intent = Intent()
                                intent.action = Intent.ACTION_VIEW
                                intent.data = Uri.parse(url)
                                if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                    startActivity(intent)
                                    KLog.d(TAG, "type=$type")
                                    if (type != 222 && type != 202 && type != 201){
                                        finish()
                                    }
                                } else {
                                    ToastUtil.showToast(
                                        this@UpLoadWebActivity,
                                        getString(R.string.crm_not_install_alipay_can_not_pay)
                                    )
                                }
                            } catch (e: Exception) {
                                ToastUtil.showToast(
                                    this@UpLoadWebActivity,
                                    getString(R.string.crm_not_install_alipay_can_not_pay)
                                )
                            }
                            return true
                        }
                    }
                    // URLs that match no rule are handed back to the WebView, which loads them
                    // itself.
                    return super.shouldOverrideUrlLoading(view, url)
                }

                // Types 59, 60, 213 and 203 reach this point: server-18 URLs go to an external
                // app, alipay schemes likewise, and every other URL is reloaded with a Referer
                // header.
                if (url != null && url.startsWith(NewAddressUtils.getNewServerUrl(18))) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) !=
                        null) {
                        startActivity(intent)
                    } else {
                        ToastUtil.showToast(
                            this@UpLoadWebActivity,
                            getString(R.string.crm_not_install_wx_can_not_pay)
                        )
                    }
                } else {
                    if (url!!.startsWith("alipays:") || url.startsWith("alipay")) {
                        try {
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(url)
                            val resolveInfo =
                                packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                            if (resolveInfo != null) {
                                startActivity(intent)
                            } else {
                                ToastUtil.showToast(
                                    this@UpLoadWebActivity,
                                    getString(R.string.crm_not_install_alipay_can_not_pay)
                                )
                            }
                        } catch (e: Exception) {
                            ToastUtil.showToast(
                                this@UpLoadWebActivity,
                                getString(R.string.crm_not_install_alipay_can_not_pay)
                            )
                        }
                        return true
                    }
                    val headers = HashMap<String, String>()
                    headers["Referer"] = "https://portal.company.example"
                    view.loadUrl(url, headers)
                }
                // True because view.loadUrl above has already started the load.
                return true
            }

        }
        // The user agent is set before the first load, so the initial request already carries it.
        WebViewUtils.setUserAgent(webView)
        TLog.d("webview", "url = $url")
        url?.let {
            webView.loadUrl(it)
        }
    }

    /**
     * 初始化NVR调试页面设置
     */
    private fun initNvrDebugSetting() {
        // Sets up type 226: the screen is locked to portrait, the overflow icon is replaced, and
        // invalidateOptionsMenu rebuilds the menu so onCreateOptionsMenu can inflate
        // nvr_debug_menu.
        KLog.i(TAG, "initNvrDebugSetting~")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //显示折叠框
        mToolbar?.overflowIcon = ContextCompat.getDrawable(this, R.drawable.ico_more_order)
        invalidateOptionsMenu()
    }

    /**
     * Only type 226 gets nvr_debug_menu; other types keep the base class menu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (type == 226) {
            menuInflater.inflate(R.menu.nvr_debug_menu, menu)
            return true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The refresh item reloads the page; super still runs, and its return value is used.
        if (item.itemId == R.id.action_refresh) {
            refreshWebView()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 刷新WebView页面
     */
    private fun refreshWebView() {
        // reload repeats the current URL, including any hash route the page moved to.
        webView.reload()
        KLog.i(TAG, "NVR调试页面刷新: ${webView.url}")
    }

    private inner class CustomChromeClient(injectedName: String?, injectedCls: Class<*>?) :
        InjectedChromeClient(injectedName, injectedCls) {
        /**
         * Server address 22 read once per client; its host is the only origin whose media
         * permission requests are granted here.
         */
        private val mediaPermissionHost = NewAddressUtils.getNewServerUrl(22)

        /**
         * Grants every requested resource when the request comes from the allowed host; requests
         * from any other origin go to the superclass.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            KLog.d(TAG, request?.origin?.host)
            if (isMediaPermissionOrigin(request?.origin)) {
                request?.grant(request.resources)
            } else {
                super.onPermissionRequest(request)
            }
        }

        /**
         * Compares hosts without regard to case. If the configured value has no scheme, Uri.parse
         * gives no host, so the text before the first '/' and then before the first ':' is used;
         * "myhost:8443/app" becomes "myhost". A blank host on either side returns false.
         */
        private fun isMediaPermissionOrigin(origin: Uri?): Boolean {
            val host = origin?.host
            if (host.isNullOrEmpty()) {
                return false
            }
            val allowedHost = Uri.parse(mediaPermissionHost).host
                ?: mediaPermissionHost.substringBefore('/').substringBefore(':')
            return allowedHost.isNotEmpty() && host.equals(allowedHost, ignoreCase = true)
        }


        /**
         * 有主机名时返回 协议://主机名；file: 开头的 URL 返回其文件路径部分；其他情况返回原 URL。
         */
        private fun getTitleFromUrl(from: String): String {
            try {
                val url = URL(from)
                val urlHostname = url.host

                return if (urlHostname == null || urlHostname.isEmpty()) {
                    if (from.startsWith("file:")) {
                        val filename = url.file
                        return filename?.let { if (it.isEmpty()) from else it } ?: from
                    } else {
                        from
                    }

                } else {
                    return url.protocol + "://" + urlHostname
                }
            } catch (e: Exception) {
                return from
            }

        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The bar hides at 100 and shows the progress value at any other point.
            if (newProgress == 100) {
                mProgressBar.visibility = View.GONE
            } else {
                mProgressBar.visibility = View.VISIBLE
                mProgressBar.progress = newProgress
            }
        }

        override fun onJsPrompt(view: WebView, url: String, message: String,
                                defaultValue: String, result: JsPromptResult): Boolean {

            // Only delegates, so InjectedChromeClient's own prompt handling stays in effect.
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        /**
         * 以对话框显示 JS 的 alert
         */
        override fun onJsAlert(view: WebView, url: String,
                               message: String, result: JsResult): Boolean {
            // The dialog cannot be cancelled, so the page's alert returns only after OK calls
            // result.confirm().
            val builder = AlertDialog.Builder(this@UpLoadWebActivity)
            builder.setTitle(getTitleFromUrl(url)).setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, which -> result.confirm() }.setCancelable(false)
                .create().show()

            return true
        }

        // 覆盖 JS 的 Confirm 事件
        override fun onJsConfirm(view: WebView, url: String,
                                 message: String, result: JsResult): Boolean {
            // OK confirms and Cancel cancels; the dialog cannot be dismissed any other way, so the
            // page always gets an answer.
            val builder = AlertDialog.Builder(this@UpLoadWebActivity)
            builder.setTitle(getTitleFromUrl(url)).setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, which -> result.confirm() }
                .setNegativeButton(android.R.string.cancel) { dialog, which -> result.cancel() }.setCancelable(false)
                .create().show()

            return true

        }


        /**
         * Opens the file picker for the given ValueCallback<Uri>. The accept
         * type is not used: an empty type with the "filesystem" capture is
         * passed on.
         *
         * @param uploadMsg  The callback that receives the selected file, or null if the
         * selection was canceled.
         * @param acceptType Ignored.
         */
        @JvmOverloads
        fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String? = "") {
            // The accept type passed in is dropped: an empty type with "filesystem" capture goes
            // on, so UploadHandler reaches fileSelect with no MIME filter.
            openFileChooser(uploadMsg, "", "filesystem")
        }

        /**
         * Callback method for ValueCallback<Uri>. Notifies us that the file
         * picker has finished.
         *
         * @param uploadMsg  The data from the selected file, or null if the
         * selection was canceled.
         * @param acceptType An optional MIME type (or semicolon-delimited list of
         * MIME types) specifying the type of files that should be
         * selectable. Some example MIME types are "audio\/\*" for all
         * audio file types, "image\/\*" for all image file types, and
         * "video\/\*" for all video file types.
         * @param capture An optional value specifying the capture type for the
         * input. Possible values are "camera", "camcorder",
         * "microphone", and "filesystem". If "filesystem" is
         * selected, the user will be instructed to select a preexisting
         * file of the type specified with "accept".
         */
        override fun openFileChooser(
            uploadMsg: ValueCallback<Uri>?,
            acceptType: String,
            capture: String
        ) {
            // A fresh handler is made per request, so an earlier, unanswered handler is abandoned
            // and later results go to this one.
            mUploadHandler = UploadHandler(Controller())
            mUploadHandler!!.openFileChooser(uploadMsg, acceptType, capture)
        }


        /**
         * 拦截文件选择
         */
        override fun onShowFileChooser(
            webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {

            var acceptType = ""
            val types = fileChooserParams.acceptTypes
            for (type in types) {
                if (type == null || type.isEmpty()) {
                    continue
                }
                acceptType += "$type;"
            }
            if (acceptType.isEmpty()) {
                acceptType = "*/*;"
            }

            // Wraps the single-Uri handler result in the array form the newer API expects; a null
            // Uri (cancelled) becomes a null array.
            val uploadMsg = object : ValueCallback<Uri> {
                override fun onReceiveValue(uri: Uri?) {
                    var uris: Array<Uri>? = null
                    if (uri != null) {
                        uris = arrayOf(uri)
                    }
                    KLog.i(
                        TAG,
                        "onShowFileChooser result ( " + "acceptType: " + acceptType +
                                ", result: " + uris + ")"
                    )
                    filePathCallback.onReceiveValue(uris)
                }

            }
            if (fileChooserParams.isCaptureEnabled) {
                openFileChooser(
                    uploadMsg, acceptType.substring(0, acceptType.length - 1),
                    "camera"
                )
            } else {
                // 打开本地文件资源，例如存储在存储卡中的图片文件
                openFileChooser(
                    uploadMsg, acceptType.substring(0, acceptType.length - 1),
                    "filesystem"
                )
            }

            // 返回true的情况，必须再次调用filePathCallback()
            return true

        }

    }

    /**
     * 添加蒙层取消dialog提示
     */
    private fun showCancelDialog(callback: String) {
        // With no callback name the screen simply goes back; otherwise the user must confirm
        // before the page's discard callback runs.
        if (callback.isEmpty()) {
            onBackPressed()
            return
        }
        val builder = AlertDialog.Builder(this)
        builder.setMessage("您有正在编辑的内容，是否要放弃?")
        builder.setPositiveButton("继续编辑") { dialog, _ -> dialog.dismiss() }
        builder.setNegativeButton("放弃") { dialog, _ ->
            dialog.dismiss()
            shouldReturnCallback(callback)
        }
        builder.create().show()
    }

    private fun shouldReturnCallback(callback: String) {
        // "SELF" closes the screen; any other value is called as a page function with no
        // arguments.
        if (callback == "SELF") {
            finish()
        } else {
            webView.loadUrl("javascript:$callback()")
        }
    }

    /**
     * Handles requests from the page. event.type picks the action, name usually carries a JSON
     * payload, and num, paramStr2 and paramStr3 carry extra values for some types. Types with no
     * branch are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebViewShowEvent?) {
        if (event == null) return
        val name = event.name
        when (event.type) {
            // 扫码
            80 -> {
                // Scan request: with camera permission it stores the page's callback, PUT URL,
                // Wi-Fi name, password and sid, then opens the scanner in simple mode with request
                // code 204, which onActivityResult handles.
                KLog.i("UpLoadWebActivity", "WebViewShowEvent#0 scanQrCode! name:$name")
                RxPermissions(this).request(Manifest.permission.CAMERA).subscribe {
                    if (it) {
                        val json = JSON.parseObject(name)
                        scanCallback = json.getString("callback")
                        callbackUr = json.getString("url")
                        ssid = json.getString("wifiName") ?: ""
                        wifiPassword = json.getString("wifiPassword") ?: ""
                        sessionId = json.getString("sid") ?: ""
                        if (TextUtils.isEmpty(sessionId)) {
                            sessionId = json.getJSONObject("params")?.getString("sid") ?: ""
                        }
                        KLog.i("UpLoadWebActivity", "WebViewShowEvent#0 scanQrCode! scanCallback:$ssid  , $wifiPassword,session id:$sessionId")
                        OvoRouter.build("/lib_scan/ScanCodeActivity").withBoolean("SIMPLE_MODE", true).navigation(this@UpLoadWebActivity, 204)
                    }
                }
            }
            1 -> {
                val bundle = Bundle()
                bundle.putString("SCAN_INTENT_TAG_FROM", "INTENT_FROM_WEB_VIEW")
                bundle.putString("SCAN_INTENT_TAG_TO", "INTENT_FROM_WEB_VIEW")
                // Opens the capture screen with request code 3001; onActivityResult passes its
                // string result to the page's setDeviceCode.
                OvoRouter.build("/lib_scan/CaptureActivity").with(bundle).navigation(this, 3001)
            }
            2 -> {
                KLog.i("UpLoadWebActivity", "WebViewShowEvent#2 closeCurrentInterface!，finish uploadWebActivity!")
                // 关闭键盘
                CommonUtils.hideInputMethod(this, webView)
                // 执行回调模块
                val intent = Intent()
                // Closes the screen with RESULT_OK and an empty intent after hiding the keyboard.
                setResult(Activity.RESULT_OK, intent)
                finish()

            }
            9 -> {
                if (!TextUtils.isEmpty(name)) {
                    title = name
                }
            }
            52 -> {
                val json = JSON.parseObject(name)
                mToolbar?.visibility = if (json.getBoolean("show")) View.VISIBLE else View.GONE
            }
            40 -> {

                val json = JSON.parseObject(name)
                KLog.i("UpLoadWebActivity", "json:$name")
                val canSelect = json.getIntValue("canSelect")
                val maxTime = json.getIntValue("maxTime")
                // Missing integers read as 0 through getIntValue; a missing isSingle counts as
                // true and a missing needVideo as 1, so video is allowed by default.
                val isSingle = if (json.getBoolean("isSingle") == null) true else json.getBoolean("isSingle")
                val residueNum = json.getIntValue("residueNum")
                val type = json.getIntValue("type")
                val deptName = json.getString("deptName") ?: ""
                val needVideo = json.getInteger("needVideo") ?: 1
                choosePicture(canSelect, maxTime, isSingle, residueNum, type, deptName, needVideo, json.getBoolean("addWaterMarkForce"))
            }

            20 -> {
                val json = JSON.parseObject(name)
                val url = json.getString("url")
                val imgPicBo = ArrayList<PicBo>()
                // Shows one image in the viewer; this viewer call also receives the extra flags
                // and an index array of {0}.
                imgPicBo.add(PicBo(url, 99))
                IntentUtils.goToViewImage(this, null, false, true, 0, false, -1, -1, null, null, imgPicBo, intArrayOf(0))
            }

            //查看图片
            65 -> {
                val json = JSON.parseObject(name)
                val url = json.getString("url")
                val imgPicBo = ArrayList<PicBo>()
                imgPicBo.add(PicBo(url, 99))
                IntentUtils.goToViewImage(this, null, imgPicBo, false, 0, intArrayOf())
            }
            66 -> {
                val json = JSON.parseObject(name)
                val url = json.getString("url")
                val callback = json.getString("callback")
                // http(s) URLs are only downloaded into the image cache; any other value is
                // treated as a local path and opened in the photo editor, whose result goes to the
                // callback.
                if (url.startsWith("http")) {
                    val urls = ArrayList<String>()
                    urls.add(url)
                    downloadPhoto(this, urls,callback)
                } else {
                    gotoPhotoEdit(url,callback)
                }

            }
            64 -> {
                val imgPreview = JSON.parseObject(name, ImgPreviewBean::class.java)
                // Every preview URL becomes a PicBo with type 0, and the viewer opens at the
                // page's index.
                val beanList = resultToList(imgPreview.imgs)
                IntentUtils.goToViewImage(this, null, beanList, false, imgPreview.index, intArrayOf())
            }
            // The download helper calls back with a link, which is shown in the share sheet.
            42 -> FileDownloadUtil.handleFileDownload(this, name, object : FileDownloadUtil.FileShareCallback {
                override fun shareFile(shareUrl: String) {
                    KLog.i("UpLoadWebActivity", "shareFile url:$shareUrl")
                    shearPopWindow(shareUrl)
                }
            }, null)


            69 -> {
                if (!StringUtils.isBlank(name)) {
                    val centerActivityModel = GsonUtils.fromJson(name,
                        object : TypeToken<CenterActivityModel>() {

                        }.type) as CenterActivityModel?
                    if (centerActivityModel != null) {
                        // immediate shows the share sheet now; otherwise the raw JSON is stored as
                        // a SHARE action in the navigation popup, if one exists.
                        if (centerActivityModel.immediate) {
                            sharePopWindow(centerActivityModel.link, centerActivityModel.timeliness, centerActivityModel.title, centerActivityModel.content, centerActivityModel.thumbUrl)
                        } else {
                            val popString = name
                            if (popString != null)
                            addPopFunctionList(getString(com.teldatro.lib_common.R.string.menu_share), "SHARE", popString)
                        }
                    }
                }
            }
            8 -> {
                // Only a positive id opens the problem detail screen.
                if (event.num > 0) {
                    OvoRouter.build("/libproblem/ProblemDetailNewActivity").withString("INTENT_ROOT_ID_TAG", event.num.toString()).navigation()
                }
            }

            27 -> {
                try {
                    // Leads to getWiFi on the page, once the location permission has been checked
                    // or requested.
                    requestPermissions()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Opens multi-select gallery with event.num as the limit. Each picture is resized,
            // base64-encoded and sent as receiveGalleryData('base64','width','height'), one call
            // per picture; pictures that fail to resize or encode are skipped.
            4 -> GalleryUtils.showGalleryMuti(event.num, object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                    var bitmap: Bitmap
                    for (photoInfo in resultList) {
                        bitmap = try {
                            BitmapUtils.reSizeImage(photoInfo.photoPath) ?: continue
                        } catch (e: IOException) {
                            e.printStackTrace()
                            continue
                        }

                        val base64 = BitmapUtils.bitmapToBase64(bitmap) ?: continue
                        val builder = StringBuilder()
                        builder.append("javascript:")
                        builder.append("receiveGalleryData")
                        builder.append("('")
                        builder.append(base64)
                        builder.append("','")
                        builder.append(bitmap.width)
                        builder.append("','")
                        builder.append(bitmap.height)
                        builder.append("')")
                        webView.loadUrl(builder.toString())
                    }
                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {}
            })
            5 -> {
                val bundle = Bundle()
                bundle.putInt("WEBVIEW_TYPE", 0)
                bundle.putString("INTENT_URL_TAG", name)
                readyGo(WebOtherActivity::class.java, bundle)
            }

            // Needs storage permission. The image is downloaded and saved to the DCIM download
            // folder, and the page receives saveImageCallback(1); a null bitmap gives
            // saveImageCallback(0), while a download error sends no callback.
            3 -> {
                val cachePermissionUtil = PermissionUtil.getInstance()
                if (cachePermissionUtil != null && cachePermissionUtil.requestStorageComm(this)) {
                    if (StringUtils.isEmpty(name)) return
                    ImageLoader.download(this, name, object : ImageDownloadCallback {
                        override fun onError(e: Exception?) {
                            super.onError(e)
                        }

                        override fun onSuccess(bitmap: Bitmap?) {
                            if (bitmap == null) {
                                webView.loadUrl("javascript:saveImageCallback(0)")
                            } else {
                                StorageUtils.saveBitmap(this@UpLoadWebActivity, StorageUtils.createFileName("jpeg"), Constants.Path.IMAGE_DOWNLOAD_DCIM, bitmap)
                                webView.loadUrl("javascript:saveImageCallback(1)")
                            }
                        }
                    })
                } else {
                    ToastUtil.showToast(this, com.teldatro.lib_base_webview.R.string.no_permission_r_w)
                }

            }

            6 -> {
                try {
                    val contactBean = JSON.parseObject(name, UserWebViewResult::class.java)
                    // A contact type of 1 means single selection; anything else is multi. isMe is
                    // true for type 2, allowNull for isHaveSelf 0, and userIds are turned into
                    // users that are passed on as a list.
                    val type = if (contactBean.type == 1) "CONTACT_SINGLE" else "CONTACT_MUTI"
                    getContact(type, contactBean.isAtAll == 1, contactBean.type == 2, contactBean.isHaveSelf == 0, ShortLetterUtils.setUsers(contactBean.userIds).filterNotNull())
                } catch (e: Exception) {
                    e.printStackTrace()

                }

                return
            }
            7 -> {
                val webUrl = name
                CommonIntentUtils.startWebActivity(this,webUrl)
            }

            14 -> {
                val num = event.num
                if (num > 0) {
                    WebGoldCoinToast(this, num).show()
                }
            }

            // Share types 1, 2 and 3/4 pass the page URL through as is; type 5 puts WEB_BASE_URL
            // in front of it and also registers the share with the server.
            17 -> {
                val share = JsonUtil.jsonToBean(name, WebShareEvent::class.java) as WebShareEvent?
                KLog.i("UpLoadWebActivity", "EVENT_TYPE_SHARE:$name")
                when (share!!.type) {
                    1 -> {
                        val totalShowMap = ShareUtils.getTotalShowMap(true)
                        // Type 1 hides the problem, DingTalk and QQ targets; types 2 to 5 instead
                        // show the work circle only to users holding HANDOVER_BOOK_DETAILS_TAB.
                        totalShowMap.isPROBLEM = false
                        totalShowMap.isDING = false
                        totalShowMap.isQQ = false
                        ShareModeBar.showShareMode(this, totalShowMap, 10004, share.thumImage, null, share.title, share.copyWriter, share.url, object : OnShareModeBarClickCallback() {
                            override fun onWorkCircleClick() {
                                super.onWorkCircleClick()
                                IntentUtils.goToCreateHandoverBookForUrl(this@UpLoadWebActivity, share.title, share.thumImage, share.url)
                            }
                        }, null)
                    }
                    2 -> {
                        val totalShowMap = ShareUtils.getTotalShowMap(true)
                        totalShowMap.isPROBLEM = false
                        totalShowMap.isWORKCIRCLE = LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB")
                        ShareModeBar.showShareMode(this, totalShowMap, 10004, share.thumImage, null, share.title, share.copyWriter, share.url, object : OnShareModeBarClickCallback() {
                            override fun onWorkCircleClick() {
                                super.onWorkCircleClick()
                                IntentUtils.goToCreateHandoverBookForUrl(this@UpLoadWebActivity, share.title, share.thumImage, share.url)
                            }
                        }, null)
                    }
                    3, 4 -> {
                        val totalShowMap = ShareUtils.getTotalShowMap(true)
                        totalShowMap.isPROBLEM = false
                        totalShowMap.isWORKCIRCLE = LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB")
                        ShareModeBar.showShareMode(this, totalShowMap, 10003, "", null, "", "", share.url, object : OnShareModeBarClickCallback() {
                            override fun onWorkCircleClick() {
                                super.onWorkCircleClick()
                                IntentUtils.goToCreateHandoverBookForUrl(this@UpLoadWebActivity, share.title, share.thumImage, share.url)
                            }
                        }, null)
                    }
                    5 -> {
                        val map = ShareUtils.getTotalShowMap(true)
                        map.isPROBLEM = false
                        map.isWORKCIRCLE = LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB")
                        ShareModeBar.showShareMode(this, map, 10004, share.thumImage, null, share.title, share.description, WEB_BASE_URL + share.url, object : OnShareModeBarClickCallback() {
                            override fun onWorkCircleClick() {
                                super.onWorkCircleClick()
                                IntentUtils.goToCreateHandoverBookForUrl(this@UpLoadWebActivity, share.title, share.thumImage, share.url)
                            }
                        }, null)
                        CruiseShopApi.getInstance().getShareInfoWithDayLimit(CruiseShopParamsSet.shareInfoLimit(url, 0, null, 0, share.deptName, share.reportName), object : StringHttpRequestCallback() {
                        })
                    }
                }

            }
            61 -> {
                val jsonObject = JSON.parseObject(name)
                var shopName = ""
                // watermark is itself a JSON string; its deptName becomes the shop name, and the
                // whole string only decides whether a watermark is used.
                val waterMark: String = if (!TextUtils.isEmpty(jsonObject.getString("watermark"))) {
                    shopName = JSON.parseObject(jsonObject.getString("watermark")).getString("deptName")
                    jsonObject.getString("watermark")
                } else {
                    ""
                }
                if (!StringUtils.isBlank(jsonObject.getString("businessCode"))){
                    businessCode = jsonObject.getString("businessCode")
                }
                // upload defaults to false when absent; minTime and maxTime are in seconds and
                // count defaults to 0.
                openCamera(waterMark, jsonObject.getString("capture"), jsonObject.getIntValue("minTime"), jsonObject.getIntValue("maxTime") , jsonObject.getIntValue("count") , shopName, jsonObject.getBoolean("upload")?: false ,jsonObject.getString("callback"))
            }

            50 -> {
                // num becomes the request code for LocationHelper, with -1 replaced by 1001 in
                // checkLocation.
                locationTag = event.paramStr2 ?: ""
                locationCallBackOnlyOnce = true
                checkLocation(event.num)
            }

            39, 41 -> {
                // Uses the cached map setting as the request code and allows one location
                // callback.
                locationCallBackOnlyOnce = true
                checkLocation(LoginUtils.getMapCache(mContext))
            }

            44 -> {
                val jsonObject = JSON.parseObject(name)
                val orientation = jsonObject.getInteger("orientation")
                // 1 means landscape; any other value, or none, locks to portrait.
                requestedOrientation = if (orientation != null && orientation == 1) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            45 -> {
                // 跳转原生模块
                val json = JSON.parseObject(name)
                val module = json.getString("module")
                KLog.i("UpLoadWebActivity","准备跳转的json:${module}，$name")
                webJump(module,json)
            }

            56 -> {
                // This local storeList shadows the field; the chosen ids are sent as an id-to-id
                // map to the store selector, with closed shops hidden.
                val storeList = JSON.parseArray(name, H5StoreBean::class.java)
                IntentUtils.Builder(this).setIntentType(100).setClassName("UpLoadWebActivity")
                    .setShopList(getIdList(storeList!!)).setShowClosedShop(false)
                    .setHideAllSelect(true).build().goToStoreSelect()
            }

            32->{
                OvoRouter.build("/lib_workgroup/WorkCircleCreateNewActivity")
                    .withInt("TRANSIT_MODULE_ID", event.num)
                    .withString("TRANSIT_MODULE_NAME", event.paramStr2)
                    .withString("TRANSIT_MODULE_TYPE", event.paramStr3)
                    .navigation()
            }

            43 -> {
                // "click" records a click point; any other paramStr2 records a common point.
                val eventType = if (event.paramStr2.equals("click")) BuriedPointEventType.Click else
                    BuriedPointEventType.Common
                WDZBuriedPointManager.getInstance().addPoint(this,event.num, event.paramStr3.toString(), eventType)
            }

            33-> {
                OvoRouter.build("/lib_workgroup/WorkCircleDataSummarizeActivity")
                    .withInt("TRANSIT_MODULE_ID", event.num)
                    .withString("TRANSIT_SHOP_NAME", event.paramStr2)
                    .withString("TRANSIT_SHOP_IDS", event.paramStr3)
                    .navigation()
            }

            31->{
                try{
                     // name is put into the query as is, and a time parameter keeps each request
                     // distinct.
                     webView.loadUrl(WebViewIntentUtils.getBaseHttpsUrl() + "webview/wisdomworkshop/index.html#/liveVideo?" + name + "&time=" + System.currentTimeMillis())
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            35 -> {
                val formUrl = Regex("http").replaceFirst(NewAddressUtils.getNewServerUrl(6), "https") + "/webview/oa-form/index.html#/edit/"
                WebViewIntentUtils.startOtherWebView(this, 2015, formUrl + event.name + "?nToken=" + LoginUtils.getCachedUserToken())
            }

            36 -> showFile(event.name)

            38 -> {
                val json = JSON.parseObject(name)
                val bundle = Bundle()
                bundle.putString("type", json.getString("startTime"))
                bundle.putString("picture", json.getString("endTime"))
                OvoRouter.build("/lib_problem_audit/ProblemAuditActivity").with(bundle).navigation()
            }

            // 把应用与设备信息回传给网页
            85 -> {
                // The callback name and the JSON object are put straight into the script, so the
                // page receives a live object rather than a string.
                val callback = JSON.parseObject(name).getString("callback")
                val appInfo = JSONObject()
                appInfo.put("appVersion", WDZBuriedPointManager.getInstance().getAppVersion())
                appInfo.put("lib", WDZBuriedPointManager.getInstance().getLibName())
                appInfo.put("libVersion", WDZBuriedPointManager.getInstance().getLibNameVersion())
                val deviceInfo = JSONObject()
                deviceInfo.put("manufacturer", WDZBuriedPointManager.getInstance().getDeviceManufacturer())
                deviceInfo.put("model", WDZBuriedPointManager.getInstance().getDeviceModel())
                deviceInfo.put("os", WDZBuriedPointManager.getInstance().getOsName())
                deviceInfo.put("osVersion", WDZBuriedPointManager.getInstance().getOsVersion())
                deviceInfo.put("carrier", WDZBuriedPointManager.getInstance().getCarrierInfo())
                deviceInfo.put("networkType", WDZBuriedPointManager.getInstance().getNetworkStatus())
                deviceInfo.put("deviceId", WDZBuriedPointManager.getInstance().getDeviceId())
                deviceInfo.put("screenHeight", WDZBuriedPointManager.getInstance().getScreenHeight())
                deviceInfo.put("screenWidth", WDZBuriedPointManager.getInstance().getScreenWidth())
                val requestData = JSONObject()
                val requestId = EasyDataStore.getData(this, "requestId", "")
                val cachedUser = LoginUtils.getCachedUser()
                // A requestId is made and stored on first use from "Android", the current time,
                // the group id and the user id.
                if (TextUtils.isEmpty(requestId)) {
                    EasyDataStore.putData(this, "requestId", "Android" + System.currentTimeMillis() + cachedUser?.groupId + cachedUser?.id)
                }
                requestData.put("userId", cachedUser?.id ?: 0)
                requestData.put("enterpriseId", cachedUser?.groupId ?: 0)
                requestData.put("appInfo", appInfo)
                requestData.put("deviceInfo", deviceInfo)
                webView.evaluateJavascript("javascript:$callback($requestData)") { }
            }

            13->{
                // Routes num 1, 3, 4 and 5 to four native screens; other values do nothing.
                if(event.num==1){
                    OvoRouter.build("/shopreport/ShopReportMainActivity").navigation()
                }
                if(event.num==3){
                    OvoRouter.build("/lib_checkcenter/CheckCenterActivity").navigation()
                }
                if(event.num==4){
                    OvoRouter.build("/lib_task/CalendarListNewSimpleActivity").navigation()
                }
                if(event.num==5){
                    OvoRouter.build("/lib_workgroup/WorkGroupMainActivity").navigation()
                }
            }

            0->{
                // Shows the content view and hides the toolbar.
                mStateView.showContent()
                mToolbar?.setVisibility(View.GONE)
            }

            else -> {
            }
        }
    }

    //返回事件
    override fun onBackPressed() {
        // Steps back in WebView history when there is any; otherwise closes the screen.
        KLog.i("UpLoadWebActivity","onBackPressed enter")
        if (webView!=null){
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }else{
            KLog.i("UpLoadWebActivity","webView == null")
            finish()
        }

    }

    private fun resultToList(mList : List<String>) : ArrayList<PicBo>{
        val list  = arrayListOf<PicBo>()
        mList.forEach {
            list.add(PicBo(it,0))
        }
        return list
    }

    /**
     * Cancels all pending DownloadUtil tasks, then downloads into the image cache; the loading
     * dialog closes when a picture finishes.
     */
    private fun downloadPhoto(mActivity: Activity, imgUrls: List<String>, callBack: String) {
        val mDialog = MaterialLoadingDialog(mActivity)
        val listener = object : OnPicDownloadListener {
            override fun onPicDownloadFinish(path: String?) {
                mDialog.dismiss()
            }

            override fun onError(msg: String?) {}

            override fun onAllDownloadEnd() {}
        }
        // Clearing first keeps tasks from earlier requests from finishing into this one.
        DownloadUtil.clearAllTask()
        DownloadUtil.downloadImgs(Constants.Path.IMAGE_CAHCE_DIR, imgUrls, listener)
        mDialog.setMessage(mActivity.getString(com.teldatro.lib_common.R.string.waitting_tips)).show()
        mDialog.setOnDismissListener {
        }
    }

    /**
     * The edited image is written to a new path from buildImagePath(1); the first result is
     * resized, base64-encoded and sent to the callback as UploadFileBean JSON. Errors are only
     * logged.
     */
    internal fun gotoPhotoEdit(path: String, callBack: String) {
        GalleryUtils.openImageEdit(path,
                BitmapUtils.buildImagePath(1),
                object : GalleryManager.OnHandlerResultCallback {
                    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                        try {
                            val bitmap = BitmapUtils.reSizeImage(resultList.get(0).photoPath)
                            webView.evaluateJavascript("javascript:$callBack(${GsonUtils.toJson(UploadFileBean(resultList.get(0).photoPath, BitmapUtils.bitmapToBase64(bitmap)))})", ValueCallback {
                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

                    }
                })
    }


    /**
     * Does nothing when the navigation popup is null.
     */
    fun addPopFunctionList(actionName: String, actionInstruct: String, extraInstruct: String) {
        navigateActionPopUpWindow?.addPopFunctionList(actionName, actionInstruct, extraInstruct)
    }


    /**
     * pdf sharePop
     */
    private fun sharePopWindow(url: String, isNeedValidity: Boolean?, titleStr: String, shareContent: String, thumbUrl: String) {
        // Builds a bottom-sheet share panel. It asks for a fresh share id, optionally shows the
        // validity picker, and lists only the targets enabled both in ShareKeyModel and in the
        // show map. Work circle also needs HANDOVER_BOOK_DETAILS_TAB and problem needs PROBLEM.
        KLog.i("UpLoadWebActivity", "sharePopWindow")
        var totalShowMap = ShareUtils.getTotalShowMap(true)
        // The work circle is switched on in the show map here, so only the key model and the
        // privilege can hide it.
        totalShowMap.isWORKCIRCLE = true
        shareUrl = url

        //系统的pop
        shareBottomDialog = BottomSheetDialog(this)
        //加载菜单布局
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.share_pdf_layout, null) as LinearLayout
        val va = shareBottomDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The sheet's frame is made transparent so the layout's own background shows.
        va?.setBackgroundResource(android.R.color.transparent)

        val recyclerView = layout.findViewById(com.teldatro.lib_share.R.id.share_recyclerview) as RecyclerView
        val delete_iv = layout.findViewById<ImageView>(R.id.delete_iv)
        validateTv = layout.findViewById(R.id.validate_tv)
        val validate_tv_tag = layout.findViewById<TextView>(R.id.validate_tag_tv)
        //候刷新分享id 永远取最新的id
        refreshShareDate(url, titleStr, shareContent)
        if (isNeedValidity == true) {
            validateTv?.visibility = View.VISIBLE
        } else {
            validateTv?.visibility = View.GONE
        }
        validateTv?.setOnClickListener {
            showDatePopUp(it, url, titleStr, shareContent)
        }
        //每行展示4个
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        recyclerView.setHasFixedSize(true)
        //添加适配器
        val adapter = ShareAdapter(this, object : ShareAdapter.IOnItemClickCallback {
            override fun onItemClick(data: String) {
                // Each label maps to a share platform. Work circle opens the handover editor,
                // problem and IM only close the sheet, system share leaves the sheet open, and
                // unknown labels do nothing.
                var share_media: SHARE_MEDIA? = null
                when (data) {
                    "WeChat" -> share_media = SHARE_MEDIA.WEIXIN
                    "WeChatFriend" -> share_media = SHARE_MEDIA.WEIXIN_CIRCLE
                    "WEWORK" -> share_media = SHARE_MEDIA.WXWORK
                    "QQ" -> share_media = SHARE_MEDIA.QQ
                    "WorkCircle" -> {
                        IntentUtils.goToCreateHandoverBookForUrl(this@UpLoadWebActivity, titleStr, "", shareUrl)
                        shareBottomDialog?.dismiss()
                        return
                    }
                    "DingTalk" -> share_media = SHARE_MEDIA.DINGTALK
                    "Weibo" -> share_media = SHARE_MEDIA.SINA
                    "Problem" -> {
                        shareBottomDialog?.dismiss()
                        return
                    }
                    "IM" -> {
                        shareBottomDialog?.dismiss()
                        return
                    }
                    "SYSTEM" ->
                    {
                        ShareModeBar.systemShareAction(this@UpLoadWebActivity, 10004, thumbUrl, null, titleStr, shareContent, shareUrl)
                        return
                    }
                    else -> return
                }
                // Shares shareUrl, which holds the server link once refreshShareDate has succeeded
                // and the raw URL before that.
                ShareModeBar.shareAction(this@UpLoadWebActivity, 10004, share_media, thumbUrl, null, titleStr, shareContent, shareUrl)
                shareBottomDialog?.dismiss()
            }

        })

        val model = ShareUtils.getShareKeyModel()

        val shareList = arrayListOf<String>()

        if (model.isWECHAT && totalShowMap.isWECHAT) {
            shareList.add("WeChat")
        }
        if (model.isWECHAT_FRIEND && totalShowMap.isWECHAT_FRIEND) {
            shareList.add("WeChatFriend")
        }
        if (model.isQQ && totalShowMap.isQQ) {
            shareList.add("QQ")
        }
        if (model.isDING && totalShowMap.isDING) {
            shareList.add("DingTalk")
        }
        if (model.isWORKCIRCLE && totalShowMap.isWORKCIRCLE && LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB")) {
            shareList.add("WorkCircle")
        }
        if (model.isSINA && totalShowMap.isSINA) {
            shareList.add("Weibo")
        }
        if (model.isPROBLEM && totalShowMap.isPROBLEM && LoginUtils.isPrivileges("PROBLEM")) {
            shareList.add("Problem")
        }
        if (model.isIM && totalShowMap.isIM) {
            shareList.add("IM")
        }
        if (model.isSYSTEM && totalShowMap.isSYSTEM) {
            shareList.add("SYSTEM")
        }

        adapter.setList(shareList.toList())
        recyclerView.adapter = adapter

        //Add close button
        delete_iv.setOnClickListener { v: View? -> shareBottomDialog?.dismiss() }

        //设置空白处可取消
        shareBottomDialog?.setCanceledOnTouchOutside(true)
        shareBottomDialog?.setContentView(layout)
        shareBottomDialog?.show()
    }

    private fun refreshShareDate(url: String, deptName: String, shareContent: String) {
        startDialog(getString(R.string.pos_loading))
        // Sends the URL, validatedate (null for no expiry) and names to the server. On success
        // data.id becomes shareUrl = WEB_BASE_URL + "/shopweb-check/share/visit?id=" + id, so id
        // "42" ends in "visit?id=42". A response without data leaves shareUrl unchanged.
        CruiseShopApi.getInstance().getShareInfoWithDayLimit(CruiseShopParamsSet.shareInfoLimit(url, 0, validatedate
                , 0, deptName, shareContent), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                var shareId: String? = null
                if (data != null) {
                    var jsonObject = org.json.JSONObject(data)
                    var secObj = jsonObject.optJSONObject("data")
                    if (secObj != null) {
                        shareId = secObj.optString("id")
                    }
                }
                closeDialog()
                shareId?.let {
                    shareUrl = WEB_BASE_URL + "/shopweb-check/share/visit?id=" + it
                    KLog.i("UpLoadWebActivity", "onSuccessShareurl:$shareUrl")
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Both failure paths only show the message; shareUrl keeps its previous value.
                ToastUtil.showToast(this@UpLoadWebActivity, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(this@UpLoadWebActivity, msg)
            }

        })
    }

    private fun showDatePopUp(v: View?, url: String, deptName: String, shareContent: String) {
        // The popup is created once, and its callback keeps the url and names from that first
        // call.
        if (datePop == null) {
            datePop = ValidatePopWindow(this)
            datePop?.setCallback(object : ValidatePopWindow.ICallback {
                override fun onItemClick(position: Int) {
                    datePop?.dismiss()
                    // Choices 0, 1 and 2 set an expiry 7, 14 or 30 days from today; choice 3
                    // clears it. Each choice fetches a new share id.
                    when (position) {
                        0 -> {
                            validatedate = TimeUtil.getSomeDaysAfterYMD(7)
                            validateTv?.text = getString(R.string.days_expired_7)
                        }
                        1 -> {
                            validatedate = TimeUtil.getSomeDaysAfterYMD(14)
                            validateTv?.text = getString(R.string.days_expired_14)
                        }
                        2 -> {
                            validatedate = TimeUtil.getSomeDaysAfterYMD(30)
                            validateTv?.text = getString(R.string.days_expired_30)
                        }
                        3 -> {
                            validatedate = null
                            validateTv?.text = getString(R.string.forever_valid)
                        }
                    }
                    refreshShareDate(url, deptName, shareContent)
                }

            })
        }
        // A second tap on the label closes an open popup instead of opening a second one.
        if (datePop != null && datePop?.isShowing()!!) {
            datePop?.dismiss()
        } else {
            if (null != v) {
                datePop?.show(v)
            }
        }
    }

    private fun getIdList(storeBeans: MutableList<H5StoreBean>?): MutableMap<Int, Int>? {
        // Returns null for a null or empty list; otherwise maps each store id to itself, so
        // duplicate ids collapse into one entry.
        if (ListUtils.isEmpty(storeBeans)) {
            return null
        }
        val map = HashMap<Int, Int>()
        for (i in 0 until storeBeans!!.size) {
            map.put(storeBeans!!.get(i).id, storeBeans!!.get(i).id)
        }
        return map
    }


    /**
     * 参考通用跳转module
     */
    private fun webJump(module: String, `object`: JSONObject?) {
        // Opens a native screen named by module; unknown modules are ignored.
        when (module) {
            "PROBLEM_DETAILS" -> {
                // Falls back to "id" when "problemId" is missing.
                var problemId: String? = `object`?.getString("problemId")
                if (problemId == null) {
                    problemId = `object`?.getString("id")
                }
                CommonIntentUtils.goToProblemDetailActivity(problemId)
            }
            "REPORT_DETAILS" -> {
                CommonIntentUtils.goToCruisePresentationActivity("")
            }
            "CRM_WORK_ORDER_CREATE"-> {
                // Users holding CUSTOMER_SERVICE get the order picker; others get the dynamic form
                // list, which opens on tab 0 here and on tab 1 for the records module.
                if (LoginUtils.isPrivileges("CUSTOMER_SERVICE")){
                    OvoRouter.build("/lib_crm_work_order/SelectWOrderActivity").navigation()
                }else{
                    val bundle = Bundle()
                    bundle.putInt("id",27)
                    bundle.putString("type",getString(R.string.crm_device_repairs))
                    bundle.putInt("data",0)
                    bundle.putInt("INTENT_INT_KEY_SHOW_TAB_INDEX", 0)
                    OvoRouter.build("/lib_crm_work_order/DynamicFormOrderListActivity").with(bundle).navigation()
                }
            }
            "SHOP_INSPECTION_RECORDS" -> {
                CommonIntentUtils.goToInspectionActivity("S_" + `object`?.getString("id"), `object`?.getString("isComplete"), `object`?.getString("startTime"), `object`?.getString("endTime"), `object`?.getString("name"))
            }
            "CRM_SPY_CONTENT_SOURCE" -> {
                WebViewIntentUtils.startNewWebView(`object`?.getString("url"), "")
            }
            "CRM_WORK_ORDER_RECORDS" -> {
                if (LoginUtils.isPrivileges("CUSTOMER_SERVICE")){
                    val bundle = Bundle()
                    bundle.putInt("type", 0)
                    OvoRouter.build("/lib_crm_work_order/OrderListActivity").with(bundle).navigation()
                }else{
                    val bundle = Bundle()
                    bundle.putInt("id",27)
                    bundle.putString("type",getString(R.string.crm_device_repairs))
                    bundle.putInt("data",0)
                    bundle.putInt("INTENT_INT_KEY_SHOW_TAB_INDEX", 1)
                    OvoRouter.build("/lib_crm_work_order/DynamicFormOrderListActivity").with(bundle).navigation()
                }
            }
            "CRM_CLUE_DETAIL" -> {
                val bundle =  Bundle()
                // clueId must be a numeric string; parseInt throws otherwise.
                bundle.putInt("cluingId",Integer.parseInt(`object`?.getString("clueId")!!))
                OvoRouter.build("/crm/ClueDetailActivity").with(bundle).navigation()
            }

            "STORE_HOME" -> {
                val storeId = `object`?.getInteger("storeId")
                val storeName = `object`?.getString("storeName")
                val shop = FavorShop()
                // Without a storeId nothing opens.
                if (storeId != null){
                    shop.id = storeId
                    shop.name = storeName
                    val bundle = Bundle()
                    bundle.putParcelable("INTENT_PARCEL_TAG",shop)
                    OvoRouter.build("/lib_store_home/StoreHomeActivity").with(bundle).navigation()
                }
            }
            "CRM_EXPENSE_CENTER" -> {
                // The screen closes before the cost-centre screen is opened.
                finish()
                OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation()

            }
            else -> {
            }
        }
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The resource configuration is updated first, and the page then hears setOrientation(1)
        // for landscape or setOrientation(0) for portrait; other values send nothing.
        resources.configuration.orientation = newConfig.orientation

        val orientation = resources.configuration.orientation

        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                KLog.i(TAG, "ORIENTATION_LANDSCAPE~javascript:setOrientation(1)")
                webView.loadUrl("javascript:setOrientation(1)")
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                KLog.i(TAG, "ORIENTATION_PORTRAIT~javascript:setOrientation(0)")
                webView.loadUrl("javascript:setOrientation(0)")
            }
            else -> {
            }
        }
    }

    fun checkLocation(type: Int) {
        KLog.i(TAG, "check location start ...  type:$type")
        // Resetting isFirst lets the next location event reach the page even when only one
        // callback is allowed.
        isFirst = true
        // -1 falls back to the default location request code
        LocationHelper.getInstance(mContext)?.requestLocation(this, if (type == -1) 1001 else type, false, false)
    }

    /**
     * Opens the user picker through the ChildRoute service and sends the result to saveUserList as
     * a JSON object. An empty choice sends only the at-all flag; otherwise at-all is 0 and each
     * user's id and name are listed.
     */
    private fun getContact(selectGrouyType: String, hasAtAll: Boolean, isMe: Boolean, allowNull: Boolean, immuns: List<User>) {
        OvoRouter.getService<ChildRoute>(ChildRoute::class.java)!!.dispatch(this@UpLoadWebActivity, selectGrouyType, hasAtAll, isMe, allowNull, immuns, object : UserSelectCallBack {
            override fun dispatch(type: String, selectUserList: List<User>, isAtAll: Boolean, requestViewIndex: Int) {
                val userWebViewResult = UserWebViewResult()
                if (ListUtils.isEmpty(selectUserList)) {
                    userWebViewResult.setIsAtAll(if (isAtAll) 1 else 0)
                } else {
                    userWebViewResult.setIsAtAll(0)
                    for (user in selectUserList!!) {
                        val userWebViewObj = UserWebViewObj()
                        userWebViewObj.setUserId(user.id.toString())
                        userWebViewObj.setShowName(user.showName)
                        userWebViewResult.users.add(userWebViewObj)
                    }
                }
                webView.loadUrl("javascript:saveUserList(" + JSON.toJSONString(userWebViewResult) + ")")
            }
        })
    }

    /**
     * type 为 * 图片，视频等文件选择
     */
    private fun fileSelect(fileTypes: Array<String?>) {
        // Opens the system content picker for any type; when MIME types are given,
        // EXTRA_MIME_TYPES narrows the choice. Entries may be null where no type could be
        // inferred.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        if (fileTypes.isNotEmpty()) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, fileTypes)
        }
        startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE)
    }


    /**
     * Always consumes the back key. After a failed load or while offline it goes back natively;
     * otherwise it asks the page's goBack() to decide.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            KLog.i(TAG, "onKeyDown#KEYCODE_BACK isSuccessed:$isSuccessed")
            if (!isSuccessed) {
                onBackPressed()
                return true
            }
            if (!NetUtils.isNetworkConnected(this@UpLoadWebActivity)) {
                onBackPressed()
                return true
            }
            KLog.i(TAG, "onKeyDown#KEYCODE_BACK javascript:goBack() invoked!:")
            webView.loadUrl("javascript:goBack()")
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // UMShareAPI is given every result first, whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        KLog.i(TAG, "onActivityResult(requestCode: $requestCode, resultCode: $resultCode, intent: $data)")

        // File-chooser results go to the handler whatever the result code, so it can report
        // cancellation; the branches below run only for RESULT_OK.
        if (requestCode == FILE_CHOOSER_RESULT_CODE && mUploadHandler != null) {
            mUploadHandler!!.onResult(resultCode, data)
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3001) {
                val configResult = data!!.getStringExtra("INTENT_FROM_WEB_VIEW")
                // JSON.toJSONString turns the text into a quoted JS string, so setDeviceCode
                // receives a string literal; a null result arrives as "null".
                webView.evaluateJavascript("setDeviceCode(" + JSON.toJSONString("$configResult") + ")", null)
            }
            if (requestCode == 201) {
                webView.loadUrl("javascript:saveShopId()")
            }

            // The scanned code is cleaned into comma-separated parts. Two or more parts mean Wi-Fi
            // name and password, and one part is used as the hotspot SSID; both then go through
            // the permission check and connect.
            if (requestCode == 204) {
                var barcode = data?.getStringExtra("BAR_CODE")
                KLog.i(TAG, "onActivityResult#BAR_ CODE:$barcode")
                // "CamAP\r12345678" becomes "CamAP,12345678", which gives hotSSid CamAP and
                // hotWifiPassword 12345678.
                barcode = splitWdzNBbarCode(barcode)
                var strings: List<String>? = null
                if (barcode != null) {
                    strings = barcode.split(",")
                }
                KLog.i(TAG, "onActivityResult#BAR_ CODE:$barcode  size:" + strings?.size)
                if (strings != null) {
                    for (s in strings) {
                        KLog.i(TAG, "bar code : $s")
                    }
                }
                var index = -1
                if (barcode != null) {
                    index = barcode.lastIndexOf("-")
                }
                val size = strings?.size ?: 0
                if (size > 1) {
                    var wifiName: String? = ""
                    if (strings != null) {
                        wifiName = strings[0]
                    }
                    var wifiPwd: String? = ""
                    if (strings != null) {
                        wifiPwd = strings[1]
                    }
                    KLog.i(TAG, "onacitivy result # wifiName:$wifiName, wifiPwd:$wifiPwd")
                    hotSSid = wifiName ?: ""
                    hotWifiPassword = wifiPwd ?: ""
                    checkWifiPermissionAndConnect()
                } else {
                    var deviceCode: String? = null
                    if (strings != null) {
                        deviceCode = strings[0]
                    }
                    hotSSid = deviceCode ?: ""
                    checkWifiPermissionAndConnect()
                }
            }
        }
    }

    /**
     * 解析扫条码返回值，是否需要拆分为wifi名称和密钥，返回值为wifi名称 和 密钥的拼接。两组用逗号隔开
     */
    private fun splitWdzNBbarCode(barcodeNB: String?): String? {
        // Replaces carriage returns, spaces and the two-character text \r with commas, then
        // collapses runs of commas by calling itself. "A \rB" becomes "A ,B", then "A,,B", then
        // "A,B". Null comes back as null.
        var barcodeDeal: String? = barcodeNB
        if (barcodeDeal != null && barcodeDeal.contains("\r")) {
            KLog.i(TAG, "barcode containers \\r")
            barcodeDeal = barcodeDeal.replace("\r", ",")
        }
        if (barcodeDeal != null && barcodeDeal.contains(" ")) {
            KLog.i(TAG, "barcode containers space")
            barcodeDeal = barcodeDeal.replace(" ", ",")
        }

        if (barcodeDeal != null && barcodeDeal.contains("\\r")) {
            KLog.i(TAG, "barcode containers \\\r")
            barcodeDeal = barcodeDeal.replace("\\r", ",")
        }

        KLog.i(TAG, "splitWdzNBbarCode result ===> :$barcodeDeal")
        // Each pass replaces ",," with ","; the recursion ends once no double comma is left.
        if (barcodeDeal != null && barcodeDeal.contains(",,")) {
            KLog.i(TAG, "barcode containers ,,继续调用.")
            return splitWdzNBbarCode(barcodeDeal.replace(",,", ","))
        }
        return barcodeDeal
    }


    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Handles the back release only for a tracked press: it steps back in WebView history, or
        // closes the activity when there is no history. onKeyDown already handles untracked presses.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && event.isTracking) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Each resume checks whether the device is now on the hotspot, for example after the user
        // returns from the system Wi-Fi settings, and reports if it is.
        callbackToCameraWifiInfo()
    }

    override fun onPostResume() {
        super.onPostResume()
        KLog.i(TAG, "onPostResume webview with focus. ")
        // Gives focus back to the WebView so page inputs work after returning.
        webView.requestFocus()
        webView.requestFocusFromTouch()

        val settings = webView.settings
        // JavaScript is switched back on at every resume.
        settings?.javaScriptEnabled = true
    }

    /**
     * 请求Wifi后，通知H5端已经成功连接wifi
     */
    private fun notifyWebWifiConnected(callbackStr: String) {
        KLog.i(TAG, "notifyWebWifiConnected# current connect wifi name:" + DeviceUtils.getWifiName(this@UpLoadWebActivity) + ",ssid:" + ssid + " ,callback:" + callbackStr)
        // The fixed name "appRequestCallback" replaces the one stored from the scan request, and
        // it is cleared after the call. callbackStr is put into the script unquoted, so it must
        // already be a JS expression such as JSON.
        scanCallback = "appRequestCallback"
        if (!TextUtils.isEmpty(scanCallback)) {
            KLog.i(TAG, "已连接目标网络：" + ssid + " ,开始回调 javascript:" + scanCallback + "(" + callbackStr + ")")
            webView.loadUrl("javascript:" + scanCallback + "(" + callbackStr + ")")
            scanCallback = ""
        }
    }

    /**
     * 回调到摄像头code码
     */
    fun callbackToCameraWifiInfo() {
        // Reports only while the current Wi-Fi name equals hotSSid. It PUTs the target network's
        // ssid, password and sid (from the scan request) as JSON to callbackUr; a successful
        // response is passed to the page.
        val wifiName = DeviceUtils.getWifiName(this@UpLoadWebActivity)
        KLog.i(TAG, "callbackToCameraWifiInf# current connect wifi name:$wifiName ")
        if (wifiName == hotSSid) {
            val requestParams = OkHttpRequestParams()
            requestParams.addBodyParameter("ssid", ssid)
            requestParams.addBodyParameter("password", wifiPassword)
            requestParams.addBodyParameter("sid", sessionId)
            requestParams.applicationJson()
            CruiseShopApi.getInstance().sendPutRequest(callbackUr, requestParams, object : BaseHttpRequestCallback<String>() {
                override fun onSuccess(data: String?) {
                    KLog.i(TAG, "callbackToCameraWifiInf#onSuccess:$data")
                    notifyWebWifiConnected(data ?: "")
                }

                // Failure only reaches the base callback; the page is not told.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
        }
    }

    /**
     * Requests fine location when it is missing (result code 20); when it is already granted, the
     * Wi-Fi name is read and sent at once.
     */
    private fun requestPermissions() {
        val permissionList = ArrayList<String>()
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (permissionList.isNotEmpty()) {
            requestPermissions(permissionList.toTypedArray(), 20)
        } else {
            beforeGetWifiName()
        }

    }

    /**
     * 检测GPS是否打开
     */
    private fun checkGpsIsOpen(): Boolean {
        // True only when the GPS provider is enabled.
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * 获取wifi名称前先判断
     */
    private fun beforeGetWifiName() {
        // From Android P on, the Wi-Fi name is read only when GPS is on; otherwise the location
        // settings open, and the page receives the ssid value already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//这个说明系统版本在9以上
            if (checkGpsIsOpen()) {
                ssid = DeviceUtils.getWifiName(this@UpLoadWebActivity)
            } else {
                showGPSConfirmDlg()
            }
        } else {
            ssid = DeviceUtils.getWifiName(this@UpLoadWebActivity)
        }
        KLog.i(TAG, "beforeGetWifiName javascript:getWiFi('$ssid')")
        // The name goes through JSON.toJSONString, so getWiFi receives a quoted, escaped string.
        webView.evaluateJavascript("getWiFi(" + JSON.toJSONString("$ssid") + ")", null)
    }


    private fun showGPSConfirmDlg() {
        // 打开系统定位设置
        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 10)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Result code 20 reads and sends the Wi-Fi name again whether or not the permission was
        // granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 权限请求返回后重新获取 WiFi 名称
        if (requestCode == 20) {
            beforeGetWifiName()
        }
    }

    private fun showFile(url: String?) {
        // Repeated taps within 2 s are ignored; an empty path shows the open-failed toast.
        if (!CommonUtils.isFastRepeatClick(2000)) {
            if (StringUtils.isEmpty(url)) {
                ToastUtil.showToast(this, getString(R.string.handover_open_failed))
                return
            }
            if (url != null) {
                openFile(url)
            }
        }
    }

    private fun openFile(local_path: String) {

        // Only pdf, Excel, PowerPoint and Word files go to the document preview as local files;
        // any other extension shows the type-error toast.
        val fileType = fileType(local_path)
        if (!StringUtils.isEmpty(fileType)) {
            val bundle = Bundle()
            bundle.putString("INTENT_URL_TAG", local_path)
            bundle.putString("INTENT_TITLE_TAG", "")
            bundle.putBoolean("INTENT_ISLOCAL_TAG", true)
            bundle.putBoolean("INTENT_SEND_TAG", false)
            OvoRouter.build("/lib_attachment_reader/DocumentPreviewActivity")
                    .with(bundle)
                    .navigation()
        } else {
            ToastUtil.showShortToast(this, getString(R.string.filemanage_file_type_error))
        }
    }

    private fun fileType(name: String): String {
        // Uses the text after the last dot, lower-cased; a name with no dot is compared whole.
        // "a.XLSX" gives "excel", while "report" and "a.txt" give "".
        val lastIndexOf = name.lastIndexOf(".")
        val result = name.substring(lastIndexOf + 1)
        return when (result.lowercase(Locale.getDefault())) {
            "pdf" -> "pdf"
            "xls", "xlsx" -> "excel"
            "ppt", "pptx" -> "ppt"
            "doc", "docx" -> "doc"
            else -> ""
        }
    }


    private fun downloadAttahFile(url: String, fileName: String) {
        FileDownloader.setup(this)
        // Downloads into DOWNLOAD_FILE with the token-plus-register authorization header and the
        // OSS Referer, shows progress in a dialog, and opens the finished file.
        FileDownloader.getImpl().create(url)
                .setPath(Constants.Path.DOWNLOAD_FILE + fileName)
                .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                .addHeader("Referer", OssConstant.refererValue)
                .setListener(object : FileDownloadListener() {
                    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        startDialog(mContext.getString(R.string.start_download))
                        // Files over 1 MB show progress in MB, smaller ones in KB. A total of
                        // 3,145,728 bytes gives 3.0 MB; 512,000 bytes gives 0.49 MB and is shown
                        // as 500 KB.
                        val total = totalBytes / 1024.0f / 1024.0f
                        if (total > 1.0f) {
                            val progress = soFarBytes / 1024.0f / 1024.0f
                            val progressText = String.format(mContext.getString(R.string.filemanage_download_progress_M), progress, total)
                            startDialog(mContext.getString(R.string.start_download) + progressText)
                        } else {
                            val progressText = String.format(mContext.getString(R.string.filemanage_download_progress_KB), soFarBytes / 1024, totalBytes / 1024)
                            startDialog(mContext.getString(R.string.start_download) + progressText)
                        }
                    }

                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                    // The dialog closes before the saved file is opened through openFile.
                    override fun completed(task: BaseDownloadTask) {
                        closeDialog()
                        openFile(Constants.Path.DOWNLOAD_FILE + fileName)
                    }

                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        closeDialog()
                        ToastUtil.showShortToast(this@UpLoadWebActivity, getString(R.string.downloadfail))
                    }

                    override fun warn(task: BaseDownloadTask) {}
                })
                .start()
    }


    /**
     * 选择图片(相册/拍照)
     *
     * @param canSelect 为 0 时只提供第一项，否则提供全部选项
     * @param needVideo 为 1 时可录制视频，相册中也可选择视频
     */
    private fun choosePicture(canSelect: Int, maxSeconds: Int, isSingle: Boolean, residueNum: Int, type: Int?, deptName: String, needVideo: Int, isWaterMark: Boolean?) {
        // Offers a menu. Item 0 opens the camera (photo, plus video when needVideo is 1) and item
        // 1 opens the gallery. canSelect 0 shows only the first item. mChoosePhotoList is cleared
        // so results from an earlier request are not uploaded again.
        KLog.i("UpLoadWebActivity", "choosePicture()~canSelect:${canSelect} , maxSeconds :${maxSeconds} s ,type:${type}")
        mChoosePhotoList.clear()

        val lanuage = resources.getStringArray(com.teldatro.lib_common.R.array.get_media_resource_from)
        val lanuages = if (canSelect == 0) {
            // 只保留第一项
            arrayOf(lanuage[0])
        } else {
            lanuage
        }
        AlertDialog.Builder(this@UpLoadWebActivity).setItems(lanuages) { dialog, which ->
            if (which == 0) {
                RxPermissions(this).request(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA)
                        .subscribe {
                            if (it) {//如果有录音和照相的权限
                                // A missing storage permission only shows a toast; the camera
                                // still opens.
                                if (PermissionUtil.getInstance()?.requestStorageComm(this) != true) {
                                    ToastUtil.showToast(this, R.string.no_permission_r_w)
                                }
                                // Video can be up to 180,000 ms, which is 3 minutes, with camera
                                // switching and video cutting turned off.
                                val videoManager = VideoManager.with(this)
                                        .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                                        .setTakeVideoTime(180000L)
                                        .setTakeVideo(needVideo == 1) // true 可录像, false 仅拍照.
                                        .noSwitchCamera()
                                        .noCutVideo()
                                        .subscribe(ChoosePictureVideoDisposable(this@UpLoadWebActivity, deptName, isWaterMark))
                                // true forces the fixed watermark set "1,2,3,4", false sends an
                                // empty set, and null uses the company's watermark configuration.
                                if (isWaterMark == true) {
                                    //添加水印
                                    videoManager.setWaterMark("1,2,3,4", cachedUser.showName, deptName)
                                } else if (isWaterMark == false) {
                                    videoManager.setWaterMark("", cachedUser.showName, deptName)
                                } else {
                                    //添加水印
                                    videoManager.setWaterMark(CompanyConfigUtils.getWaterState(false, mContext), cachedUser.showName, deptName)
                                }
                                // Setting the watermark after subscribe still applies, because the
                                // capture only starts with execute.
                                videoManager.execute()
                            } else {
                                ToastUtil.showToast(this, R.string.no_permission_r_w)
                                KLog.i("UpLoadWebActivity", "图片上传失败! 取消上传！")
                                KLog.i("UpLoadWebActivity", "start invlode webview.loadurl(%s) javascript:cancleTakeVideo().toString()")
                                // When camera or audio permission is denied, the page receives
                                // cancleTakeVideo().
                                webView.loadUrl("javascript:cancleTakeVideo()")
                            }
                        }
            }
            if (which == 1) {
                // A single pick allows 1 item, otherwise residueNum; request code 1003 allows
                // videos and 1001 only images.
                GalleryUtils.openGalleryAllMutiNoCameraBtn(if (isSingle) {
                    1
                } else {
                    residueNum
                }, /*(requestCode)*/
                        if (needVideo == 1) {
                            // 标明可以选取视频
                            1003
                        } else {
                            1001
                        },
                        PhotoResultCallback(this@UpLoadWebActivity, deptName, isWaterMark)
                )
            }
        }
                .show()


    }

    /**
     * @param isFromAlbum 是否是来自Album相册
     * 将这些PhotoInfo的图片或者视频上传Oss
     */

    fun uploadOss(isFromAlbum: Boolean, deptName: String, isWaterMark: Boolean?) {
        // Uploads mChoosePhotoList to OSS with compression and returns the URLs to the page
        // through getPictures; it does nothing once the screen is finishing or the list is empty.
        KLog.i("UpLoadWebActivity", "uploadOss()~")
        if (isFinishing || ListUtils.isEmpty(mChoosePhotoList)) {
            return
        }
        val dataList = mutableListOf<OssFileModel>()

        for (i in 0 until mChoosePhotoList.size) {
            val data = OssFileModel()
            // 图片
            if (mChoosePhotoList[i].fileType == 1001) {
                // Images get OSS type 0 and need a watermark when they come from the album; videos
                // get type 3. Any other fileType is added with the model's defaults.
                data.url = mChoosePhotoList[i].photoPath
                data.type = 0
                //如果是从手机相册选的 图片
                if (isFromAlbum) {
                    data.needWaterMark = true
                }
                // 视频
            } else if (mChoosePhotoList[i].fileType == 1002) {
                data.url = mChoosePhotoList[i].photoPath
                data.type = 3
            }
            // The watermark flag comes from the caller or, when null, from the company setting for
            // album or camera sources.
            dataList.add(data)
        }
        //start upload
        OssManager.with(this)
                .setPicList(dataList)
                .setVideoGif(false)
                .setWaterMark(isWaterMark ?: CompanyConfigUtils.isOpenPicMark(isFromAlbum, mContext), deptName)
                .setCompressImage(true) //压缩 图片
                .setCompressVideo(true) // 压缩视频
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(event: OssManagerEvent?) {
                        KLog.i("UpLoadWebActivity", "subscribe back event:!" + event?.type.toString())
                        // The RxBus is cleared on every event, so only one upload listener stays
                        // active.
                        RxBus.getDefault().clear()
                        when (event?.type) {
                            // 上传完成
                            3 -> {
                                // Event type 3 ends in getPictures('[{"path":…,"thumbPath":…}]'),
                                // with the JSON array inside single quotes. Several results also
                                // write the OSS URLs back into mChoosePhotoList by index, which
                                // needs picList to be no longer than that list.
                                KLog.i("UpLoadWebActivity", "UPLoad success! pic size:${event.picList?.size.toString()}~,if size 1 do nothing~")
                                if (event.picList?.size ?: 0 > 1) {
                                    //上传多张成功
                                    val builder = StringBuilder()
                                    builder.append("javascript:getPictures('")
                                    val jsonArray = JSONArray()
                                    for (i in 0 until (event.picList?.size ?: 0)) {
                                        // change oss image path
                                        mChoosePhotoList[i].photoPath = event.picList?.get(i)?.url
                                        val jsonObject = JSONObject()
                                        jsonObject.put("path", event.picList?.get(i)?.url)
                                        jsonObject.put("thumbPath", event.picList?.get(i)?.thumbUrl)
                                        jsonArray.add(jsonObject)
                                    }
                                    builder.append(jsonArray.toString())
                                    builder.append("')")

                                    KLog.i("UpLoadWebActivity", "start invlode webview.loadurl(%s)", builder.toString())
                                    webView.loadUrl(builder.toString())
                                } else if (event.picList?.size ?: 0 == 1) {
                                    //上传只有一张成功
                                    KLog.i("UpLoadWebActivity", "图片上传成功!")
                                    val builder = StringBuilder()
                                    builder.append("javascript:getPictures('")
                                    val jsonArray = JSONArray()

                                    val jsonObject = JSONObject()
                                    jsonObject.put("path", event.picList?.get(0)?.url)
                                    jsonObject.put("thumbPath", event.picList?.get(0)?.thumbUrl)
                                    jsonArray.add(jsonObject)
                                    builder.append(jsonArray.toString())
                                    builder.append("')")
                                    KLog.i("UpLoadWebActivity", "start invlode webview.loadurl(%s) $builder.toString()")
                                    webView.loadUrl(builder.toString())
                                }

                                // 我在程序里面新建的临时文件 ，就在上传成功后！删除！
                                //删除缓存图片
                                if (!ListUtils.isEmpty(mChoosePhotoList)) {
                                    // After success, only files whose path contains TEMP_DIR are
                                    // deleted.
                                    for (info in mChoosePhotoList) {
                                        val file = File(info.photoPath)
                                        val path = info.photoPath
                                        if (path.contains(Constants.Path.TEMP_DIR)) {
                                            file.delete()
                                        }
                                    }
                                }
                            }
                            // 上传失败
                            4 -> {
                                KLog.i("UpLoadWebActivity", "UPLoad Failed!")
                                KLog.e("UpLoadWebActivity", "图片上传失败! 取消上传！")
                                KLog.i("UpLoadWebActivity", "start invlode webview.loadurl(%s)", "javascript:cancleTakeVideo()")
                                // An upload failure also ends in cancleTakeVideo() on the page.
                                webView.loadUrl("javascript:cancleTakeVideo()")
                            }
                        }
                    }

                }).start()
    }

    private fun updateApproveReadMessage(fromJG: Boolean, messageId: Int) {
        // Negative ids are skipped, which covers the -1 default when no flow id was passed.
        if (messageId < 0) {
            return
        }
        ApproveApi.getInstance().readMessage(ApproveParamsSet.readMessage(
            this,
            messageId,
            fromJG
        ), ApproveReadMessageCallback())

    }

    private fun initDownDialog() {
        // Starts the download before the dialog appears. Cancel deletes the partial PDF, clears
        // the task and resets mDownLoadId to -1; confirm only closes the dialog and lets the
        // download go on.
        initFileDownLoad(mTitleStr)
        mSweetDialog = SweetAlertDialog(this, 6)
        val customView: View =
            LayoutInflater.from(this)
                .inflate(
                    R.layout.cruise_presentatio_downlaoding, mSweetDialog?.getCustomViewParent()
                )

        mSweetDialog?.setCustomView(customView)
        mSweetDialog?.setCancelable(false)
        customView.findViewById<View>(R.id.dialog_cruise_presentation_cancel_tv).setOnClickListener {
            mSweetDialog?.dismiss()
            //取消下载：1.把pdf删除，2.取消连接
            val file = File(mPdfSavePath)
            if (file.exists()) {
                file.delete()
            }
            cancelDownloadPdf()
            mDownLoadId = -1
        }
        customView.findViewById<View>(R.id.dialog_cruise_presentation_confirm_tv).setOnClickListener {
            CommonUtils.showToast(this, getString(R.string.cruise_presentation_confirm_tv))
            mSweetDialog?.dismiss()
        }
        mSweetDialog?.show()
    }

    private fun initShowDialog(shareName: String) {
        mShowPdfDialog = SweetAlertDialog(this)
        val customView: View =
            LayoutInflater.from(this)
                .inflate(R.layout.dialog_cruise_presentation_web_download_show, null)
        val titleTV: TextView =
            customView.findViewById(R.id.dialog_sruise_presentation_title_tv) as TextView
        titleTV.text = shareName
        // The share entry is hidden when no share key is configured.
        if (!ShareUtils.hasShareKey()) {
            customView.findViewById<View>(R.id.dialog_cruise_presentation_share_tv).visibility =
                View.GONE
        }
        customView.findViewById<View>(R.id.dialog_cruise_presentation_share_tv).setOnClickListener {
            mShowPdfDialog?.dismiss()
            // Shares mUrlStr with isAppShare=true appended.
            shearPopWindow(mUrlStr + "&isAppShare=true")
        }
        customView.findViewById<View>(R.id.dialog_cruise_presentation_open_pdf_tv)
            .setOnClickListener {
                mShowPdfDialog?.dismiss()
                mPdfSavePath?.let {
                    OpenFile.openPdfFile(
                        this@UpLoadWebActivity,
                        mPdfSavePath
                    )
                }
            }
        mShowPdfDialog?.setCustomView(customView)?.show()
    }

    private fun initFileDownLoad(nameParam: String) {
        // The save path is PDF_DOWNLOAD_DIR plus a name from PdfUtil; an existing file with that
        // name is deleted first, so the download always writes a new file.
        val shareName = PdfUtil.getPDFPath(nameParam)
        mPdfSavePath = Constants.Path.PDF_DOWNLOAD_DIR + shareName
        //删除同名文件
        val file = File(mPdfSavePath)
        if (file.exists()) {
            file.delete()
        }
        FileDownloader.setup(AppDataAttach.getApplicationContext())
        // The id is kept for cancelDownloadPdf. Completion resets it to -1 and, for PDFs, shows
        // the open/share dialog; an error deletes the partial file and shows a toast.
        mDownLoadId = FileDownloader.getImpl().create(mDownLoadUrl)
            .setPath(mPdfSavePath)
            .addHeader(
                "Ovo-Authorization",
                LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo()
            ).addHeader("Referer", OssConstant.refererValue).setListener(object :
                FileDownloadListener() {

                override fun completed(task: BaseDownloadTask) {
                    mSweetDialog?.dismiss()
                    mDownLoadId = -1
                    if ("pdf" == mFileType) {
                        initShowDialog(shareName)
                        ToastUtil.showToast(
                            this@UpLoadWebActivity, getString(
                                R.string.cruise_presentation_pdf_save_success,
                                mPdfSavePath
                            )
                        )
                    } else {
                        ToastUtil.showToast(
                            this@UpLoadWebActivity, getString(
                                R.string.file_download_completed,
                                mPdfSavePath
                            )
                        )
                    }
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun warn(task: BaseDownloadTask) {
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    mShowPdfDialog?.dismiss()
                    val file = File(mPdfSavePath)
                    if (file.exists()) {
                        file.delete()
                    }
                    CommonUtils.showToast(
                        this@UpLoadWebActivity,
                        getString(R.string.cruise_presentation_web_download_error)
                    )
                }
            }).start()
    }

    //取消下载 pdf
    private fun cancelDownloadPdf() {
        // Clears the task and its file only while a download id is held.
        if (mDownLoadId != -1) {
            FileDownloader.getImpl().clear(mDownLoadId, mPdfSavePath)
            CommonUtils.showToast(this, getString(com.teldatro.lib_common.R.string.cancel_download_pdf))
        }
    }

    private fun shearPopWindow(urlTotal: String) {
        // Shares the URL with mTitleStr and mTextStr; the work circle entry is always enabled here
        // and opens the handover editor.
        val keyModel: ShareKeyModel = ShareUtils.getTotalShowMap(true)
        keyModel.isWORKCIRCLE = true
        ShareModeBar.showShareMode(
            this, keyModel, 10004, "", null, mTitleStr, mTextStr, urlTotal,
            object : OnShareModeBarClickCallback() {
                override fun onWorkCircleClick() {
                    //工作圈处理
                    IntentUtils.goToCreateHandoverBookForUrl(
                        this@UpLoadWebActivity,
                        mTitleStr,
                        "",
                        urlTotal
                    )
                }

            }, null)
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private fun escapeJs(value: String?): String {
        // Backslashes are doubled before quotes are escaped, so the escapes added for quotes are
        // not doubled again. "it's" becomes "it\'s". A null value becomes "null".
        return value.toString().replace("\\", "\\\\").replace("'", "\\'")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(locationChangeEvent: LocationChangeEvent) {

        // Events for reports are ignored. Map setting 0 builds the address from province, city,
        // district, street and number, 2 uses the ready address, and any other setting keeps the
        // previous mAddress.
        if (locationChangeEvent.defLocation != null && locationChangeEvent.isForReport != true) {
            this.mLatitude = locationChangeEvent.defLocation!!.latitude
            this.mLongitude = locationChangeEvent.defLocation!!.longitude
            if (LoginUtils.getMapCache(this) == 0) {
                val addressPrefix =
                    locationChangeEvent.defLocation!!.province + locationChangeEvent.defLocation!!
                        .city + locationChangeEvent.defLocation!!
                        .district + locationChangeEvent.defLocation!!
                        .street
                mAddress = addressPrefix + locationChangeEvent.defLocation!!.streetNum
            } else if (LoginUtils.getMapCache(this) == 2) {
                mAddress = locationChangeEvent.defLocation!!.address
            }
            val cityCode = locationChangeEvent.defLocation!!.cityCode
            KLog.e(
                "UpLoadWebActivity",
                "LocationChangeEvent: " + mLatitude + "  " + mLongitude + " \n address:" + mAddress
            )
            // The location is pushed when it is the first event since checkLocation, or on every
            // event while locationCallBackOnlyOnce is false.
            if (isFirst || !locationCallBackOnlyOnce) {
                val jsAddress = escapeJs(mAddress)
                val callLocationJs =
                    "javascript:setNativeLocation($mLongitude,$mLatitude,'$jsAddress','$cityCode')"
                val callStoreLocationJs =
                    "javascript:setLocationForStorePlan($mLongitude,$mLatitude,'$jsAddress','$cityCode')"
                val callStoreLocationSpecialTagJs =
                    "javascript:setLocationForStorePlan($mLongitude,$mLatitude,'$jsAddress','$locationTag','$cityCode')"
                // Three calls go out in this order: setNativeLocation, setLocationForStorePlan,
                // then setLocationForStorePlan with locationTag before the city code.
                webView.loadUrl(callLocationJs)
                webView.loadUrl(callStoreLocationJs)
                webView.loadUrl(callStoreLocationSpecialTagJs)
                isFirst = false
            }
        }
    }

    //多店铺选择返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        storeList.clear()
        // Shops whose timeZone is null are skipped; the rest become H5StoreBean entries with that
        // zone as an Int.
        for (selectShopInfo in event.selectShopInfoList) {
            selectShopInfo.timeZone?.toInt()?.let {
                val h5StoreBean =
                    H5StoreBean(selectShopInfo.id, selectShopInfo.name, it)
                storeList.add(h5StoreBean)
            }
        }
        // The JSON is escaped into a single-quoted string, so setStoreList receives text that it
        // must parse itself.
        webView.loadUrl(
            "javascript:setStoreList('" + escapeJs(JSON.toJSONString(
                storeList
            )) + "')"
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebViewCallEvent?) {
        if (event != null) {
            KLog.i("UpLoadWebActivity", "WebViewCallEvent ~~ javascript:" + event.method)
            // event.method is run as JavaScript exactly as given.
            val callLocationJs = "javascript:${event.method}"
            webView.loadUrl(callLocationJs)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleans up only when the screen is really finishing: releases UMShareAPI, detaches and
        // empties the WebView, removes all WebView cookies and destroys the location client.
        if (isFinishing) {
            UMShareAPI.get(this).release()
            val parent = webView.parent
            if (parent != null) {
                val group = parent as ViewGroup
                group.removeView(webView)
            }
            webView.stopLoading()
            webView.settings.javaScriptEnabled = false
            webView.clearHistory()
            webView.clearView()
            webView.removeAllViews()
            try {
                // CookieManager is shared by every WebView in the process, so cookies are removed
                // for all of them.
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            LocationUtils.destroyAMapLocation(this)
        }
    }

    private fun savePicture(url: String) {
        val permissionUtil = PermissionUtil.getInstance()
        // Saving needs storage permission; without it only a toast is shown.
        if (permissionUtil != null && permissionUtil.requestStorageComm(this)) {
            downloadImage(url)
        } else {
            ToastUtil.showToast(this, R.string.no_permission_r_w)
        }
    }

    /**
     * 下载图片
     *
     * @param url 图片地址
     */
    private fun downloadImage(url: String) {
        CommonUtils.showToast(this, getString(R.string.start_snapshot_picture))
        // http(s) and other valid URLs are downloaded; strings containing "base64" are decoded in
        // place; anything else shows the invalid-URL toast.
        if (URLUtil.isValidUrl(url)) { //http、https等等
            ImageLoader.download(this, url, object : ImageDownloadCallback {
                override fun onSuccess(resource: Bitmap?) {
                    val filePath = saveImageToFile(resource, false)
                    if (!StringUtils.isEmpty(filePath)) {
                        CommonUtils.showToast(this@UpLoadWebActivity, String.format(getString(R.string.handover_save_image_success), filePath))
                    } else {
                        CommonUtils.showToast(this@UpLoadWebActivity, getString(R.string.handover_save_image_fail))
                    }
                }

                override fun onError(e: Exception?) {
                    CommonUtils.showToast(this@UpLoadWebActivity, getString(R.string.handover_save_image_fail))
                }

            })
        } else if (url.contains("base64")) {
            val filePath = saveImageToFile(BitmapUtils.stringToBitmap(url), false)
            if (!StringUtils.isEmpty(filePath)) {
                CommonUtils.showToast(this@UpLoadWebActivity, String.format(getString(R.string.handover_save_image_success), filePath))
            } else {
                CommonUtils.showToast(this@UpLoadWebActivity, getString(R.string.handover_save_image_fail))
            }
        } else {
            CommonUtils.showToast(this@UpLoadWebActivity, getString(R.string.invalidate_url))
        }
    }

    /**
     * Saves the bitmap as a full-quality JPEG named after the current time in milliseconds and
     * adds it to the album. It returns the file path when saveForEdit is true, the folder path
     * otherwise, and "" on failure.
     */
    fun saveImageToFile(bmp: Bitmap?, saveForEdit: Boolean): String? {
        val appDir = File(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(appDir, fileName)
        try {
            // use closes the stream even when compress or flush throws.
            FileOutputStream(file).use { fos ->
            bmp?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            }
            FileUtils.updateAlbum(this@UpLoadWebActivity, file.path)
            if (saveForEdit) {
                return file.path
            }
            return appDir.path
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.showToast(this@UpLoadWebActivity, getString(R.string.handover_save_image_fail))
        }

        return ""
    }

    fun openCamera(wateMark: String?, capture: String?, minTime: Int, maxTime: Int, count: Int, shopName: String?, upload: Boolean, callBack: String?) {
        // Opens the custom camera. capture "camcorder" allows video only, "camera" photo only, and
        // any other value both. count 0 becomes a limit of 30, and count 1 turns cruise mode off.
        // Seconds become milliseconds, so maxTime 15 gives 15,000 ms.
        KLog.i(TAG, "openCamera()~count:$count,capture:$capture , upload:$upload,shopName:$shopName,wateMark:$wateMark")
        // The RxBus and the continuous-shot list are cleared so results from an earlier camera
        // session are not mixed in.
        RxBus.getDefault().clear()
        continuousShotList.clear()

        RxPermissions(this).request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA).subscribe {
            if (it) {
                // Storage permission is checked only after camera and audio have been granted;
                // either refusal shows the same toast.
                if (PermissionUtil.getInstance()?.requestStorageComm(this@UpLoadWebActivity) == true) {
                    VideoManager.with(this@UpLoadWebActivity)
                            .setTakePhoto(capture != "camcorder").setTakeVideo(capture != "camera")
                            .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                            .setFlashModel(2)
                            .setTakeVideoTime(maxTime * 1000L)
                            .setMinVideoTime(minTime * 1000L)
                            .setLimitNum(if (count == 0) 30 else count)
                            .setOpenMediaSave(LoginUtils.isOpenMediaSave(this@UpLoadWebActivity))
                            .setCruise(if (count == 1) false else true)
                            .setAddress(mAddress)
                            .setWaterMark(if (!TextUtils.isEmpty(wateMark)) CompanyConfigUtils.getWaterState(false, this@UpLoadWebActivity) else "", AppDataAttach.getUser()?.showName, shopName)
                            .setVideoWaterMark(if (!TextUtils.isEmpty(wateMark)) CruiseConfigUtils.getWaterState(false, this@UpLoadWebActivity) else "", AppDataAttach.getUser()?.showName, shopName)
                            .subscribe(OpenCameraResultDisposable(count, upload, this@UpLoadWebActivity, callBack))
                            .execute()
                } else {
                    ToastUtil.showToast(this@UpLoadWebActivity, R.string.no_permission_r_w)
                }
            } else {
                ToastUtil.showToast(this@UpLoadWebActivity, R.string.no_permission_r_w)
            }
        }

    }

    @Throws(IOException::class)
    fun getCompressBase64Img(path: String, videoTime: Long, callBack: String?) {
        photos.clear()
        if (!isCallbackName(callBack)) {
            KLog.e(TAG, "invalid callback name")
            return
        }
        val fileSize = if (videoTime > 0) FileUtils.getFileSize(VideoThumbUtils.getThumbnail(this@UpLoadWebActivity, path)) else FileUtils.getFileSize(path)
        if (fileSize!! > 5 * 1024 * 1024) {
            val compressImageModel = CompressImageModel(path)
            photos.add(compressImageModel)
            CompressImageManager.build(this@UpLoadWebActivity, null, photos, null, CompressImageCallback(videoTime, this@UpLoadWebActivity, callBack!!, path)).compress()
        } else {
            if (videoTime > 0) {
                val bitmap = VideoThumbUtils.getThumbnail(this@UpLoadWebActivity, path)
                val reSizeBimap = BitmapUtils.reSizeImage(bitmap)
                // The callback name has passed isCallbackName, so only an identifier path is
                // spliced into the script.
                webView.evaluateJavascript("javascript:$callBack({files:${getOpenCameraStr(path, BitmapUtils.bitmapToBase64(reSizeBimap), videoTime)}})", { })
            } else {
                val reSizeBimap = BitmapUtils.reSizeImage(path)
                webView.evaluateJavascript("javascript:$callBack({files:${getOpenCameraStr(path, BitmapUtils.bitmapToBase64(reSizeBimap), videoTime)}})", { })
            }
        }

    }

    fun getOpenCameraStr(keyPath: String, url: String?, videoTime: Long): String {
        // Returns a one-element JSON array built from the path, the base64 preview and the video
        // time.
        cameraList.clear()
        cameraList.add(OpenCameraBean(keyPath, url, videoTime))
        return GsonUtils.toJson(cameraList)
    }

    @Throws(IOException::class)
    fun getOpenCameraStr(resultList: MutableList<OssFileModel>): String? {
        cameraList.clear()
        resultList.forEach {
            val keyPath = it.url
            val data = if (it.type == 3) VideoThumbUtils.getThumbnail(this@UpLoadWebActivity, it.url) else it.url
            val reSizeBimap = BitmapUtils.reSizeImage(data)
            val url = BitmapUtils.bitmapToBase64(reSizeBimap)
            val time = if (TextUtils.isEmpty(it.time)) 0L else it.time!!.toLong()
            cameraList.add(OpenCameraBean(keyPath, url, time))
        }
        return GsonUtils.toJson(cameraList)

    }

    /**
     * Uploads the files with video thumbnails and businessCode. On success, and if the callback
     * name is valid and CruiseShopUtils accepts the results, it calls callback({files:[…]}); a
     * failed check shows a toast, and an upload failure is only logged.
     */
    fun uploadOssDirect(templist: MutableList<OssFileModel>, callBack: String?) {
        KLog.i(TAG, "uploadOssDirect()~")
        if (templist.isEmpty()) {
            return
        }
        OssManager.with(this@UpLoadWebActivity)
                .setPicList(templist)
                .setVideoGif(false)
                .setVideoThumb(true)
                .setBusinessCode(businessCode)
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(event: OssManagerEvent?) {
                        KLog.i(TAG, "subscribe back event:!" + event?.type)
                        // The RxBus is cleared on every event so this listener does not receive
                        // events from a later upload.
                        RxBus.getDefault().clear()
                        when (event?.type) {
                            // upload succeeded
                            3 -> {
                                KLog.i(TAG, "UPLoad success! pic size:${event?.picList?.size}~,if size 1 do nothing~")
                                if (!isCallbackName(callBack)) {
                                    KLog.e(TAG, "invalid callback name")
                                } else if (CruiseShopUtils.checkPicValidateTypeOSS(event?.picList)) {
                                    KLog.i(TAG, "loadUrl!javascript:$callBack({files:${event?.picList?.let { getTembDbStr(it) }}})")
                                    webView.loadUrl("javascript:$callBack({files:${event?.picList?.let { getTembDbStr(it) }}})")
                                } else {
                                    CommonUtils.showToast(this@UpLoadWebActivity, getString(R.string.task_upload_image_failed))
                                }
                            }

                            // upload failed
                            4 -> {
                                KLog.i(TAG, "UPLoad Failed!")
                                KLog.e(TAG, "图片上传失败! 取消上传！")
                            }
                        }
                    }
                })
                .start()
    }

    fun getTembDbStr(resultList: List<OssFileModel>): String? {
        // Images (type 0) carry only their URL and time 0; other types carry "url,thumbUrl" and
        // their time. A video "v.mp4" with thumbnail "v.jpg" and time "12" becomes ("",
        // "v.mp4,v.jpg", 12). Non-image results must have a time.
        cameraList.clear()
        resultList.forEach {
            if (it.type != 0) {
                cameraList.add(OpenCameraBean("", it.url + "," + it.thumbUrl, it.time!!.toLong()))
            } else {
                cameraList.add(OpenCameraBean("", it.url, 0))
            }
        }
        return GsonUtils.toJson(cameraList)

    }

    private fun isCallbackName(name: String?): Boolean {
        // Null or any name outside the identifier pattern is rejected.
        return name != null && CALLBACK_NAME.matches(name)
    }

    override fun onClick(v: View) {
    }

    override fun handlerLocalMessage(message: Message?) {
    }


    /**
     * Gives UploadHandler the activity for launching pickers and sending broadcasts.
     */
    inner class Controller {
        // 内部类，实现了获取UpLoadWebActivity 中 activity的方法

        val activity: Activity
            get() = this@UpLoadWebActivity
    }

    /**
     * Handles one file-chooser request. It keeps the page's callback, launches the matching picker
     * or capture app, and turns the activity result into a Uri, falling back to the file the
     * camera was told to write. Each handler accepts only its first openFileChooser call.
     */
    inner class UploadHandler(private val mController: Controller) {
        // 上传数据处理

        private var mCaughtActivityNotFoundException: Boolean = false
        /**
         * Whether a result has been handled
         */
        private var mHandled: Boolean = false
        // Previously selected file path
        // 文件路径
        var filePath: String? = null
            private set
        /**
         * A callback from WebView to us
         */
        private var mUploadMessage: ValueCallback<Uri>? = null

        fun handled(): Boolean {
            return mHandled
        }

        fun onResult(resultCode: Int, intent: Intent?) {
            KLog.i(
                TAG,
                "UploadHandler# " + "onResult(resultCode: " + resultCode + ", intent: " + intent + ")"
            )

            // 处理点击输入框后的activity
            if (resultCode == Activity.RESULT_CANCELED && mCaughtActivityNotFoundException) {
                // Couldn't resolve an activity, we are going to try again so skip
                // this result.
                mCaughtActivityNotFoundException = false
                return
            }

            // Only RESULT_OK with an intent gives a Uri; cancels and errors give null, which tells
            // the page nothing was chosen.
            var result: Uri? = if (intent == null || resultCode != Activity.RESULT_OK) {
                null
            } else {
                intent.data
            }
            // As we ask the camera to save the result of the user taking
            // a picture, the camera application does not return anything other
            // than RESULT_OK. So we need to check whether the file we expected was
            // written to disk in the in the case that we
            // did not get an intent returned but did get a RESULT_OK. If it was,
            // we assume that this result has came back from the camera.

            // 能解析出文件路径时，改用 file:// 形式的 URI
            if (result != null) {
                val imagePath = FileUtils.getPathFromUri(
                    this@UpLoadWebActivity,
                    result
                )
                if (!TextUtils.isEmpty(imagePath)) {
                    result = Uri.parse("file://" + imagePath)
                }
                KLog.i(TAG, "UploadHandler#  imagePath result: $result")

            }

            // 处理照相得到的文件，并转换为 URI
            if (result == null && intent == null && resultCode == Activity.RESULT_OK) {
                // The new photo is announced to the media scanner so it appears in the gallery.
                val cameraFile = File(filePath)
                if (cameraFile.exists()) {
                    result = Uri.fromFile(cameraFile)
                    // Broadcast to the media scanner that we have a new photo
                    // so it will be added into the gallery for the user.
                    mController.activity.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result
                        )
                    )
                }
            }

            // 返回最后的结果
            mUploadMessage!!.onReceiveValue(result)
            // Marks the request handled and clears the fallback flag, so the next CANCELED result
            // is not skipped.
            mHandled = true
            mCaughtActivityNotFoundException = false
        }


        fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String, capture: String) {
            KLog.i(
                TAG, "openFileChooser( " +
                        "acceptType: " + acceptType + ", " +
                        "capture: " + capture + "," +
                        "uploadMsg: " + uploadMsg + "," +
                        ")"
            )

            // A handler that already holds a callback ignores further requests.
            if (mUploadMessage != null) {
                return
            }
            mUploadMessage = uploadMsg

            val types = acceptType.split(";".toRegex()).toTypedArray()
            var acceptType = types[0]
            var captureMode = if (capture.isNotEmpty()) capture else "filesystem"

            // Only an explicit "filesystem" capture may be overridden by a "capture=" entry
            if (capture == "filesystem") {
                for (i in types.indices) {
                    val sub = types[i].split("=".toRegex()).toTypedArray()
                    if (sub.size == 2 && "capture" == sub[0]) {
                        captureMode = sub[1]
                    }
                }
            }

            // Cleared so that a camera path from before is not taken for this result.
            filePath = null


            if (acceptType == "image/*") {
                if (captureMode == VALUE_CAMERA) {
                    this@UpLoadWebActivity.performCodeWithPermission(
                        this@UpLoadWebActivity.getString(R.string.access_camrea_album),
                        UploadHandlerCameraPermission(this@UpLoadWebActivity, this),
                        CAMERA)

                } else {

                    this@UpLoadWebActivity.performCodeWithPermission(
                        this@UpLoadWebActivity.getString(R.string.access_camrea_album),
                        UploadHandlerChooserPermission(
                            this@UpLoadWebActivity,
                            this, acceptType
                        ),
                        CAMERA)

                }
                return
            } else if (acceptType == "video/*") {
                if (captureMode == VALUE_CAMCORDER) {
                    // Direct capture uses the handler's startActivity, so the result comes back
                    // with FILE_CHOOSER_RESULT_CODE.
                    startActivity(createCamcorderIntent())
                    return
                } else {
                    // The chooser starts with the capture app and adds a content picker for the
                    // same type as the main intent.
                    val chooser = createChooserIntent(createCamcorderIntent())
                    chooser.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(acceptType))
                    startActivity(chooser)
                    return
                }
            } else if (acceptType == "audio/*") {
                if (captureMode == VALUE_MICROPHONE) {
                    startActivity(createSoundRecorderIntent())
                    return
                } else {
                    val chooser = createChooserIntent(createSoundRecorderIntent())
                    chooser.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(acceptType))
                    startActivity(chooser)
                    return
                }
            }

            // Entries such as ".pdf" lose their dot and are looked up in MimeUtils; unknown
            // extensions stay null in the array passed to fileSelect.
            val acceptTypes = arrayOfNulls<String>(types.size)
            for (i in types.indices) {
                if (MimeUtils.hasExtension(types[i].replace(".", ""))) {
                    val inferredType = MimeUtils.guessMimeTypeFromExtension(
                        types[i].replace(
                            ".",
                            ""
                        )
                    )
                    if (inferredType != null) {
                        acceptTypes[i] = inferredType
                    }

                }
            }
            fileSelect(acceptTypes)
        }

        /**
         * If no app handles the intent, the flag is set and a generic picker for any type opens;
         * if that also fails, a toast appears.
         */
        fun startActivity(intent: Intent) {
            KLog.i(TAG, "startActivity(intent: " + intent + ")")
            try {
                mController.activity.startActivityForResult(
                    intent,
                    FILE_CHOOSER_RESULT_CODE
                )
            } catch (e: ActivityNotFoundException) {
                try {
                    mCaughtActivityNotFoundException = true
                    mController.activity.startActivityForResult(
                        createDefaultOpenableIntent(null),
                        FILE_CHOOSER_RESULT_CODE
                    )
                } catch (e2: ActivityNotFoundException) {
                    ToastUtil.showToast(mController.activity, "failed")
                }

            }

        }

        /**
         * Builds the generic any-type picker, narrowed by EXTRA_MIME_TYPES only when types are
         * given.
         */
        private fun createDefaultOpenableIntent(fileTypes: Array<String?>?): Intent {
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.type = "*/*"
            if (fileTypes != null && fileTypes.isNotEmpty()) {
                i.putExtra(Intent.EXTRA_MIME_TYPES, fileTypes)
            }
            i.addCategory(Intent.CATEGORY_OPENABLE)
            return i
        }


        /**
         * Creates a chooser Intent with the first entry being the supplied
         * default Intent and the remaining being the optional extras
         * Intents. The purpose of this is so callers of openFileChooser
         * can supply a list of Intents for the user to choose from where the
         * first entry is treated as a default.
         */
        fun createChooserIntent(vararg extras: Intent): Intent {
            // The intents passed in become the chooser's initial entries; the caller adds the main
            // intent through EXTRA_INTENT.
            val chooser = Intent(Intent.ACTION_CHOOSER)
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extras)
            chooser.putExtra(
                Intent.EXTRA_TITLE, mController.activity.resources
                    .getString(R.string.choose_upload)
            )
            return chooser
        }

        /**
         * Create a new Intent that can be filtered by the requested content
         * type only. Used by the Chooser to show activities that can handle
         * the requested type.
         */
        fun createOpenableIntent(type: String): Intent {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = type
            return intent
        }


        /**
         * Asks the camera to write a JPEG named with a second-level timestamp into UPLOAD_DIR and
         * records that path in filePath, which onResult uses when the camera returns no intent.
         */
        fun createCameraIntent(): Intent {

            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            val fileName = "acme_image_" + SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + ".jpg"
            // 上传目录下的文件路径
            this.filePath = Constants.Path.UPLOAD_DIR + fileName
            // 保存的文件路径
            val outputUri = FileUtil.getFileUri(
                this@UpLoadWebActivity,
                StorageUtils.createNewFile(filePath!!)
            )
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            return cameraIntent
        }


        private fun createCamcorderIntent(): Intent {
            return Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        }

        private fun createSoundRecorderIntent(): Intent {
            return Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
        }
    }
}
