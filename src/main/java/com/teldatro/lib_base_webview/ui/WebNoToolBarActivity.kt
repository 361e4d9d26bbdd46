/*
 * Shows a full-screen web map page where the user picks a location, then returns that location to
 * the calling screen as an activity result. initViews reads the launching intent's extras first,
 * then configures the WebView and loads a URL built from the cached login token and the current
 * shop's fields. The page calls back through Contact, and locationType from the intent decides
 * whether a confirmed location is saved to the server before it is returned. isError is shared by
 * the two WebView clients, and the stored geolocation origin and callback carry a page's location
 * request across the runtime permission prompt.
 */
package com.teldatro.lib_base_webview.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.event.shop.ShopInfoModifiedEvent
import com.teldatro.helper.GeoLocationHelper
import com.teldatro.lib_base_webview.R
import com.teldatro.lib_base_webview.databinding.ActivityWebNoToolBarBinding
import com.teldatro.model.sign.JsSignReceive
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.WebViewUtils

import org.greenrobot.eventbus.EventBus

class WebNoToolBarActivity : ToolbarActivity() {

    //引用js的变量名为webview
    inner class Contact {
        /**
         * Page script reaches these methods on the object named webview. Being inner, each call
         * can finish this activity. The WebView runs such calls on its own thread, not the main
         * thread.
         */
        @JavascriptInterface
        fun onBackNavigation() {
            Log.i("----------lon", "onbackClick")
            // Closes the page without calling setResult, so the caller receives the default
            // canceled result.
            finish()
        }

        //modify shop
        @JavascriptInterface
        fun onConfirmNavigation(result: String?) {
            // The !! throws if the page passes null, so the page must always send a string.
            Log.i("----------lon", result!!)
            // Malformed JSON is logged and becomes null, which ends the call with no result while
            // the activity stays open.
            var data: JsSignReceive? = try {
                JsonUtil.jsonToBean(result, JsSignReceive::class.java) as JsSignReceive?
            } catch (e: Exception) {
                Log.e("------error", e.toString())
                null
            }
            if (data == null) return

            //1002：修改门店位置
            if (locationType == 1002) {
                modifyShopInfo(
                    shopStatus!!.id,
                    data!!.address,
                    data!!.locationCode,
                    data!!.latitude,
                    data!!.longitude
                )
            } else {
                modifyAddressSuccess(data!!.address, "", data!!.longitude, data!!.latitude)
            }

        }
    }

    override fun onClick(v: View) {
    }

    /**
     * initWebView appends the token and shop fields to this base. Because it ends in the
     * #/storeSet fragment, every appended parameter sits inside the fragment, after the ?.
     */
    private var url: String = "https://www.shopmap.example/webview/mobile-map/index.html#/storeSet"
    /**
     * Read by both onPageFinished and onProgressChanged to choose between showing the content and
     * showing the network-error view.
     */
    private var isError: Boolean = false
    private var shopName: String? = null
    /**
     * The shop passed in under the key data. When it is null, the page opens with only the token.
     * The type 1002 path requires it, since it is dereferenced with !!.
     */
    private var shopStatus: ShopStatus? = null
    private lateinit var mBinding: ActivityWebNoToolBarBinding

    override fun addContentView() {
        mBinding = ActivityWebNoToolBarBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun addEvents() {
    }

    override fun initViews() {
        getIntentData()
        initWebView()
    }

    /**
     * isError is cleared only when initWebView starts a new load. onPageFinished still fires after onReceivedError, and the flag
     * keeps the error view from being replaced by a half-loaded page.
     */
    private val mWebView: WebViewClient = object : WebViewClient() {
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            isError = true
            // Hides the WebView and shows the network-problem message in the loading view instead.
            mBinding.webShopAddress.visibility = View.GONE
            mBinding.loadingWebState.showEmptyWithMsg(R.string.water_start_net_problem)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (!isError) {
                mBinding.loadingWebState.showContent()
                // The WebView is made visible only for a load that had no error.
                view.visibility = View.VISIBLE
            }
        }
    }

    //申请定位权限期间暂存的来源和回调
    private var mGeolocationOrigin: String? = null
    /**
     * Set before a runtime permission request and read in onRequestPermissionsResult to answer the
     * page's pending geolocation prompt.
     */
    private var mGeolocationCallback: GeolocationPermissions.Callback? = null

    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // At full progress this mirrors onPageFinished, and it re-shows the error view when
            // isError is set, so both callbacks leave the same state whichever comes last.
            if (newProgress == 100) {
                if (!isError) {
                    mBinding.loadingWebState.showContent()
                } else {
                    mBinding.loadingWebState.showEmptyWithMsg(R.string.water_start_net_problem)
                }
            }
        }

        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissions.Callback,
        ) {
            // There are three paths. If the permission is already held, the page is answered at
            // once with allow and retain. If a rationale is due, a dialog asks the user first.
            // Otherwise the system request is made directly and the answer waits for
            // onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(
                    this@WebNoToolBarActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this@WebNoToolBarActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    val builder: AlertDialog.Builder =
                        AlertDialog.Builder(this@WebNoToolBarActivity)
                    builder.setMessage("是否允许访问您的地理位置信息？")
                    val listener: DialogInterface.OnClickListener =
                        DialogInterface.OnClickListener { dialog, which ->
                            if (DialogInterface.BUTTON_POSITIVE == which) {
                                // Choosing allow grants the page access immediately and also
                                // stores the pair, so onRequestPermissionsResult invokes the
                                // callback again with the system's answer.
                                mGeolocationCallback = callback
                                mGeolocationOrigin = origin
                                callback.invoke(origin, true, true)
                                ActivityCompat.requestPermissions(
                                    this@WebNoToolBarActivity,
                                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                    RP_ACCESS_LOCATION
                                )
                            } else if (DialogInterface.BUTTON_NEGATIVE == which) {
                                // Refusing answers the page with no access and no retention, and
                                // no system request is made.
                                callback.invoke(origin, false, false)
                            }
                        }
                    builder.setPositiveButton("允许", listener)
                    builder.setNegativeButton("拒绝", listener)
                    builder.show()
                } else {
                    mGeolocationOrigin = origin
                    mGeolocationCallback = callback
                    ActivityCompat.requestPermissions(
                        this@WebNoToolBarActivity,
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ),
                        RP_ACCESS_LOCATION
                    )
                }
            } else {
                callback.invoke(origin, true, true)
            }
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }
    }

    private fun initWebView() {
        //检测gps是否开着
        if (!GeoLocationHelper.getInstance(this)!!.isLocServiceEnable) {
            GeoLocationHelper.getInstance(this)!!.initTipNotOpenGpsDialog(this)
        }
        // Cleared before the new load so that an earlier error no longer suppresses the content
        // view.
        isError = false
        mBinding.loadingWebState.showLoadingWithMsg(R.string.water_start_loading)
        mBinding.webShopAddress.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        //允许使用数据库存储
        mBinding.webShopAddress.settings.databaseEnabled = true;
        //允许js自动弹出窗口
        mBinding.webShopAddress.settings.javaScriptCanOpenWindowsAutomatically = true;
        //允许dom storage
        mBinding.webShopAddress.settings.domStorageEnabled = true
        //缓存行为：LOAD_NO_CACHE 时，webview 不使用缓存，只从网络获取数据。
        mBinding.webShopAddress.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        //指定WebView是否支持运行JavaScript
        mBinding.webShopAddress.settings.javaScriptEnabled = true
        mBinding.webShopAddress.settings.setGeolocationEnabled(true)
        mBinding.webShopAddress.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        //指定WebView是否加载在屏幕内显示或缩小以适应屏幕，为WebView设置内容在整个屏幕上显示
        mBinding.webShopAddress.settings.loadWithOverviewMode = true
        // Pages loaded over https cannot pull in http sub-resources.
        mBinding.webShopAddress.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        //是否阻止网络图像
        mBinding.webShopAddress.settings.blockNetworkImage = false
        //设置是否支持缩放
        mBinding.webShopAddress.settings.setSupportZoom(false)
        //设置编码格式
        mBinding.webShopAddress.settings.defaultTextEncodingName = "utf-8"
        // Objects added here become available to script from the next page load, so this must come
        // before loadUrl.
        mBinding.webShopAddress.addJavascriptInterface(Contact(), "webview")
        val uri: StringBuilder = StringBuilder()
        // The cached user is dereferenced with !!, so a logged-in user is required. The token is
        // appended without encoding.
        uri.append(url + "?token=" + LoginUtils.getCachedUser()!!.token)
        if (shopStatus != null) {
            // Shop fields are added only when shopStatus exists. Text values are URL-encoded with
            // Uri.encode, while coordinates are appended as given.
            if (!StringUtils.isBlank(shopName)) {
                uri.append("&storeName=" + Uri.encode(shopName))
            }
            // A coordinate is skipped when it is null, blank or exactly the string 0. For example,
            // 0 is omitted, but 0.0 passes the check and is appended.
            if (shopStatus!!.latitude != null && !StringUtils.isBlank(shopStatus!!.latitude)
                && shopStatus!!.latitude != "0"
            ) {
                uri.append("&latitude=" + shopStatus!!.latitude)
            }
            if (shopStatus!!.longitude != null && !StringUtils.isBlank(shopStatus!!.longitude)
                && shopStatus!!.longitude != "0"
            ) {
                uri.append("&longitude=" + shopStatus!!.longitude)
            }
            if (shopStatus!!.address != null && !StringUtils.isBlank(shopStatus!!.address)) {
                uri.append("&address=" + Uri.encode(shopStatus!!.address))
            }
        }

        val fullUrl = uri.toString()
        // The clients are attached just before loadUrl so that the error and progress callbacks of
        // this load reach them.
        mBinding.webShopAddress.webViewClient = mWebView
        mBinding.webShopAddress.webChromeClient = chromeClient
        WebViewUtils.setUserAgent(mBinding.webShopAddress)
        mBinding.webShopAddress.loadUrl(fullUrl)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the location request code is handled. An empty grantResults, which occurs when the
        // request is interrupted, is treated as a denial.
        if (requestCode == RP_ACCESS_LOCATION) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mGeolocationCallback != null) {
                    mGeolocationCallback!!.invoke(mGeolocationOrigin, true, true)
                }
            } else {
                if (mGeolocationCallback != null) {
                    mGeolocationCallback!!.invoke(mGeolocationOrigin, false, false)
                }
            }

        }
    }


    private fun getIntentData() {
        val bundle = intent.extras
        // The name comes from the key DATA and the parcelable shop from the lowercase key data. A
        // missing name keeps the current value.
        shopName = bundle?.getString("DATA", shopName)
        shopStatus = bundle?.getParcelable("data")
        // getInt gives 0 when type is absent, and a missing bundle also gives 0, so the page then
        // takes the direct-return path.
        locationType = bundle?.getInt("type") ?: 0
    }

    /**
     * Checked in onConfirmNavigation to decide whether a confirmed location is saved to the server
     * first (1002) or returned directly.
     */
    private var locationType = 0

    //modify shop info
    fun modifyShopInfo(
        shopId: Int,
        address: String?,
        location: String?,
        latitude: Double,
        longitude: Double,
    ) {
        val requestParams = OkHttpRequestParams()
        requestParams.addBodyParameter("id", shopId)
        requestParams.addBodyParameter("address", address)
        requestParams.addBodyParameter("location", "")
        requestParams.addBodyParameter("latitude", latitude)
        requestParams.addBodyParameter("longitude", longitude)
        requestParams.addBodyParameter("logType", "appStoreManagement")
        // On success, subscribers are told through ShopInfoModifiedEvent before the result is
        // returned and the activity finishes. Both error paths only show a toast and leave the
        // page open.
        OkHttpRequest.post("/teldatro-organize/departments/configShop", requestParams, object : OnResponseCallback<Any>() {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                EventBus.getDefault().post(ShopInfoModifiedEvent())
                modifyAddressSuccess(address, location, longitude, latitude)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(applicationContext, R.string.chat_setting_change_err)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(applicationContext, R.string.chat_setting_change_err)
            }
        })
    }

    /**
     * Returns the chosen place to the caller under the keys result, location, latitude and
     * longitude, all as strings. The doubles go through toString, so 31.25 stays 31.25 and 0
     * becomes 0.0.
     */
    private fun modifyAddressSuccess(
        address: String?,
        location: String?,
        longitude: Double,
        latitude: Double,
    ) {
        ToastUtil.showToast(applicationContext, R.string.modify_success)
        val intent: Intent = Intent()
        val dataBundle = Bundle()
        dataBundle.putString("result", address)
        dataBundle.putString("location", location)
        dataBundle.putString("latitude", latitude.toString())
        dataBundle.putString("longitude", longitude.toString())
        intent.putExtras(dataBundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A result for request code 10 re-reads the intent, then rebuilds and reloads the
            // page. All other codes are ignored.
            10 -> initViews()
        }
    }

    companion object {
        /**
         * Request code that onRequestPermissionsResult matches to resolve the stored geolocation
         * callback.
         */
        private const val RP_ACCESS_LOCATION = 1001 //access location request id
    }
}
