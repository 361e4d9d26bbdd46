package com.teldatro.lib_base_webview.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.common.child.callback.ChildRoute
import com.teldatro.common.child.callback.UserSelectCallBack
import com.teldatro.framework.network.NetUtils
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_base_webview.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.User
import com.teldatro.result.UserWebViewResult
import com.teldatro.result.obj.UserWebViewObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import com.umeng.socialize.UMShareAPI

class UpLoadWebActivity : ToolbarActivity() {

    lateinit var webView: WebView
    private var isSuccessed = true
    private var isFirst = true
    private var mUploadHandler: UploadHandler? = null
    //扫码回调方法
    private var scanCallback: String? = null
    private var hotSSid: String = ""
    private var hotWifiPassword: String = ""
    private var ssid: String? = ""
    private var wifiPassword: String? = ""
    private var callbackUr: String? = null
    private var sessionId: String? = null

    companion object {
        private const val TAG = "UpLoadWebActivity"
    }


    /**
     * 参考通用跳转module
     */
    private fun webJump(module: String, `object`: JSONObject?) {
        // Unknown modules are ignored.
        when (module) {
            "PROBLEM_DETAILS" -> {
                var problemId: String? = `object`?.getString("problemId")
                // Pages may send either "problemId" or "id"; "problemId" wins when both are
                // present.
                if (problemId == null) {
                    problemId = `object`?.getString("id")
                }
                CommonIntentUtils.goToProblemDetailActivity(problemId)
            }
            "REPORT_DETAILS" -> {
                CommonIntentUtils.goToCruisePresentationActivity("")
            }
            "CRM_WORK_ORDER_CREATE"-> {
                if (LoginUtils.isPrivileges("CUSTOMER_SERVICE")){
                    OvoRouter.build("/lib_crm_work_order/SelectWOrderActivity").navigation()
                }else{
                    val bundle = Bundle()
                    bundle.putInt("id",27)
                    bundle.putString("type",getString(R.string.crm_device_repairs))
                    bundle.putInt("data",0)
                    // Tab index 0 here and 1 for CRM_WORK_ORDER_RECORDS pick which tab the shared
                    // list opens on.
                    bundle.putInt("INTENT_INT_KEY_SHOW_TAB_INDEX", 0)
                    OvoRouter.build("/lib_crm_work_order/DynamicFormOrderListActivity").with(bundle).navigation()
                }
            }
            "SHOP_INSPECTION_RECORDS" -> {
                // The id gets an "S_" prefix, so a missing id becomes "S_null".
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
                // clueId must be present and numeric, or parsing throws.
                bundle.putInt("cluingId",Integer.parseInt(`object`?.getString("clueId")!!))
                OvoRouter.build("/crm/ClueDetailActivity").with(bundle).navigation()
            }

            "STORE_HOME" -> {
                val storeId = `object`?.getInteger("storeId")
                val storeName = `object`?.getString("storeName")
                val shop = FavorShop()
                // Without storeId no navigation happens.
                if (storeId != null){
                    shop.id = storeId
                    shop.name = storeName
                    val bundle = Bundle()
                    bundle.putParcelable("INTENT_PARCEL_TAG",shop)
                    OvoRouter.build("/lib_store_home/StoreHomeActivity").with(bundle).navigation()
                }
            }
            "CRM_EXPENSE_CENTER" -> {
                // This page closes before the cost center opens, so back does not return here.
                finish()
                OvoRouter.build(routeStr = "/crm/CrmCostCenterActivityNew").navigation()

            }
            else -> {
            }
        }
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The new orientation is copied into resources before reading it back. The page gets 1 for
        // landscape and 0 for portrait; any other value sends nothing.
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
        isFirst = true
        // -1 falls back to the default location request code
        LocationHelper.getInstance(mContext)?.requestLocation(this, if (type == -1) 1001 else type, false, false)
    }

    private fun getContact(selectGrouyType: String, hasAtAll: Boolean, isMe: Boolean, allowNull: Boolean, immuns: List<User>) {
        OvoRouter.getService<ChildRoute>(ChildRoute::class.java)!!.dispatch(this@UpLoadWebActivity, selectGrouyType, hasAtAll, isMe, allowNull, immuns, object : UserSelectCallBack {
            override fun dispatch(type: String?, selectUserList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                val userWebViewResult = UserWebViewResult()
                // When nobody is picked, only the at-all flag is reported. Once any user is
                // picked, at-all is forced to 0.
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
                // The result is serialised to a JSON object literal and passed straight as the JS
                // argument.
                webView.loadUrl("javascript:saveUserList(" + JSON.toJSONString(userWebViewResult) + ")")
            }
        })
    }

    /**
     * type 为 * 图片，视频等文件选择
     */
    private fun fileSelect(fileTypes: Array<String>) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Any MIME type is allowed unless fileTypes narrows it. An empty array leaves every type
        // selectable.
        intent.type = "*/*"
        if (fileTypes.isNotEmpty()) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, fileTypes)
        }
        // 4 must match the request code checked in onActivityResult.
        startActivityForResult(intent, 4)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            KLog.i(TAG, "onKeyDown#KEYCODE_BACK isSuccessed:$isSuccessed")
            // If the page failed to load or there is no network, the page's goBack() is not called
            // and the activity handles back itself. Otherwise the page decides, and the key is
            // always consumed.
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
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        KLog.i(TAG, "onActivityResult(requestCode: $requestCode, resultCode: $resultCode, intent: $data)")

        // Request code 4 matches fileSelect. The upload handler gets every result, including
        // cancellations, because this check does not look at resultCode.
        if (requestCode == 4 && mUploadHandler != null) {
            mUploadHandler!!.onResult(resultCode, data)
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3001) {
                val configResult = data!!.getStringExtra("INTENT_FROM_WEB_VIEW")
                // toJSONString wraps the text as a quoted, escaped JS string literal. A null extra
                // arrives as the text "null" because of the string template.
                webView.evaluateJavascript("setDeviceCode(" + JSON.toJSONString("$configResult") + ")", null)
            }
            if (requestCode == 201) {
                webView.loadUrl("javascript:saveShopId()")
            }

            if (requestCode == 204) {
                var barcode = data?.getStringExtra("BAR_CODE")
                KLog.i(TAG, "onActivityResult#BAR_ CODE:$barcode")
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
                // Two or more fields are read as Wi-Fi name and password, e.g. "ABC,123" gives
                // name "ABC" and password "123". Any further fields are ignored.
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
                    // A single field is kept as the SSID with no password. A null barcode leaves
                    // hotSSid empty, but the connect step still runs.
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
        if (barcodeDeal != null && barcodeDeal.contains(",,")) {
            KLog.i(TAG, "barcode containers ,,继续调用.")
            // Each pass shortens the string by one character per ",," it replaces, so the
            // recursion ends once no double comma is left.
            return splitWdzNBbarCode(barcodeDeal.replace(",,", ","))
        }
        return barcodeDeal
    }


    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Handles the back release separately: it steps back in WebView history, or closes the
        // activity when there is no history.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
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
        callbackToCameraWifiInfo()
    }

    override fun onPostResume() {
        super.onPostResume()
        KLog.i(TAG, "onPostResume webview with focus. ")
        webView.requestFocus()
        webView.requestFocusFromTouch()

        // JavaScript is switched on again on every resume, after focus is requested so page inputs
        // can take the keyboard.
        val settings = webView.settings
        settings?.javaScriptEnabled = true
    }

    /**
     * 请求Wifi后，通知H5端已经成功连接wifi
     */
    private fun notifyWebWifiConnected(callbackStr: String) {
        KLog.i(TAG, "notifyWebWifiConnected# current connect wifi name:" + DeviceUtils.getWifiName(this@UpLoadWebActivity) + ",ssid:" + ssid + " ,callback:" + callbackStr)
        scanCallback = "appRequestCallback"
        if (!TextUtils.isEmpty(scanCallback)) {
            KLog.i(TAG, "已连接目标网络：" + ssid + " ,开始回调 javascript:" + scanCallback + "(" + callbackStr + ")")
            // callbackStr is inserted unquoted, so the server reply must already be a valid JS
            // expression.
            webView.loadUrl("javascript:" + scanCallback + "(" + callbackStr + ")")
            scanCallback = ""
        }
    }

    /**
     * 回调到摄像头code码
     */
    fun callbackToCameraWifiInfo() {
        val wifiName = DeviceUtils.getWifiName(this@UpLoadWebActivity)
        KLog.i(TAG, "callbackToCameraWifiInf# current connect wifi name:$wifiName ")
        // Runs on every resume, but the PUT is sent only while the phone is connected to the
        // hotspot taken from the last scan. On failure the page is not notified.
        if (wifiName == hotSSid) {
            val requestParams = OkHttpRequestParams()
            requestParams.addBodyParameter("ssid", ssid)
            requestParams.addBodyParameter("password", wifiPassword)
            requestParams.addBodyParameter("sid", sessionId)
            requestParams.applicationJson()
            CruiseShopApi.getInstance().sendPutRequest(callbackUr, requestParams, object : BaseHttpRequestCallback<String>() {
                override fun onSuccess(data: String) {
                    KLog.i(TAG, "callbackToCameraWifiInf#onSuccess:$data")
                    notifyWebWifiConnected(data)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
        }
    }

    private fun requestPermissions() {
        val permissionList = ArrayList<String>()
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (permissionList.isNotEmpty()) {
            // Request code 20. If the permission is already granted, this goes straight to reading
            // the Wi-Fi name.
            requestPermissions(permissionList.toTypedArray(), 20)
        } else {
            beforeGetWifiName()
        }

    }

    /**
     * 检测GPS是否打开
     */
    private fun checkGpsIsOpen(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * 获取wifi名称前先判断
     */
    private fun beforeGetWifiName() {
        // From Android 9 the Wi-Fi name can only be read while location is on. With GPS off, the
        // page still gets getWiFi with the last stored ssid, which starts as an empty string.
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
        webView.evaluateJavascript("getWiFi(" + JSON.toJSONString("$ssid") + ")", null)
    }

}
