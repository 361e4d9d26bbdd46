/*
 * Runs the attendance sign-in screen: it finds the user's position, looks up nearby shops through
 * SignChangePresenter, lets the user pick one, gathers a remark and a picture, and sends the sign
 * request. Position comes either from a Baidu LocationClient feeding onReceiveLocation and a
 * MapView, or, when VersionUtil reports isOpretail, from an embedded web page that calls
 * Contact.getPosition. Both paths end in doLocationShopRequest, whose answer in
 * doGetLocationShopResult fills mShopList, position and depId. Those fields, together with picId,
 * picPath and deviceId, are the shared state that doSignMethod and onActivityResult read when
 * building doSignInRequest. Presenter callbacks and EventBus events drive the snapshot button and
 * the health-report badge, while a one-second RxJava ticker posts to the handler to refresh the
 * clock and run the three-second pause after each successful sign.
 */
package com.teldatro.lib_sign.fragment.baidumap

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.LogoPosition
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.mikhaellopez.circularimageview.CircularImageView
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.ResponseData
import com.teldatro.event.SignServiceActionEvent
import com.teldatro.event.SignSnapshotActionEvent
import com.teldatro.event.sign.HealthUpEvent
import com.teldatro.framework.rise.RiseNumberTextView
import com.teldatro.framework.widgets.InputMethodLayout
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.helper.GeoLocationHelper
import com.teldatro.widget.SplashTextView
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.activity.AttendanceNewDetailsActivity
import com.teldatro.lib_sign.activity.ImageGalleryActivity
import com.teldatro.lib_sign.activity.QAndAActivity
import com.teldatro.lib_sign.activity.RemarksTagActivity
import com.teldatro.lib_sign.presenter.SignChangePresenter
import com.teldatro.lib_sign.utils.ApplyUtils
import com.teldatro.lib_sign.view.IChildRoute
import com.teldatro.lib_sign.view.ISignChangeView
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.scheduling.AttendanceGroupDetailBean
import com.teldatro.model.sign.HealthStateBean
import com.teldatro.model.sign.JsSignReceive
import com.teldatro.model.sign.SignTimes
import com.teldatro.model.ungroup.User
import com.teldatro.result.GetLocationShopResultBean
import com.teldatro.result.ShopListObj
import com.teldatro.result.SignDeviceSence
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.ActivityUtils
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LocationUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NewAddressUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.WaterMarkUtil
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.ScrollEditText
import com.teldatro.widget.StateView
import com.teldatro.widget.wave.WaveViewButton
import com.socks.library.KLog

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * baidu map fragment for sign change
 */
class SignBDMapFragment : BaseMvpFragment<ISignChangeView, SignChangePresenter>(), ISignChangeView, BDLocationListener {

    private var mSigntimeLayout: LinearLayout? = null //定位地址的布局
    private var mMapView: MapView? = null //百度地图
    private var activitySignChangeLocation: ImageButton? = null //重新定位btn
    private var mBDMap: BaiduMap? = null
    private var mBDLocationClient: LocationClient? = null
    private var mWaveViewButton: WaveViewButton? = null //波浪背景

    private var mAddress: String? = null //定位的地址信息
    private var mPoiName: String? = null
    private var mLongitude: Double = 0.0  //经度
    private var mLatitude: Double = 0.0  //纬度
    /**
     * Sign radius in metres, used for shop lookups, the shop circles and the in-area test; the
     * default 500 is replaced by the company setting in setUpMap or initWebView before any lookup
     * is sent.
     */
    private var RADIUS = 500  // 半径
    /**
     * Camera zoom applied on each location fix; setUpMap picks 18 for radii up to 300 and keeps 15
     * otherwise.
     */
    private var mZoom = 15f//缩放

    /**
     * Shops near the last position, in the order the server returned them. position indexes into
     * this list, and each shop marker carries its index plus one as its period, which the marker
     * click listener maps back to an entry here.
     */
    internal val mShopList = ArrayList<ShopListObj>() //商铺列表
    private var mLocationOption: LocationClientOption? = null //定位参数
    private var locationMarker: Marker? = null //定位之后mark
    /**
     * Id of the selected shop sent with every sign request; -1001 is written back whenever no shop
     * is available, so the request then carries that value instead of a shop id.
     */
    private var depId = -1001 //部门id,默认-1001

    /**
     * Server id of the device snapshot attached to the sign. It stays -1 for a manual photo or for
     * no picture, and doSignInSuccess only reports an existing snapshot when it is above 0.
     */
    internal var picId = -1 //截图id
    /**
     * Path or URL of the picture attached to the sign; empty means no picture, which makes
     * doSignMethod refuse to sign when the company requires one.
     */
    internal var picPath = ""//截图地址

    private var mMapLayout: RelativeLayout? = null //地图布局
    private var mIconIv: CircularImageView? = null //头像
    private var mUserTv: TextView? = null //用户名称
    private var mSanpshot: ImageView? = null
    private var mRemarkTv: TextView? = null //打卡备注
    private var mEdit: ScrollEditText? = null
    internal var mSanpshotPhoto: ImageView? = null // 抓拍或拍照的照片
    private var mQuestionBtn: SplashTextView? = null // question button

    /**
     * 已签到标志
     */
    private var mAlready: ImageView? = null
    private var mDateTv: TextView? = null
    internal var mLoading: StateView? = null
    private var rlSign: RelativeLayout? = null
    private var mSigntime: RiseNumberTextView? = null
    private var mShopName: AppCompatTextView? = null
    /**
     * Subscription of the one-second ticker; created anew in each onResume and disposed in onPause
     * and onDestroy, so only one runs while the fragment is resumed.
     */
    private var timeSub: Disposable? = null
    private var mWeb: WebView? = null
    private var tvSignTitle: TextView? = null
    private var tvSignTime: TextView? = null

    private var alertDialog: AlertDialog? = null

    /**
     * Seconds left in the pause after a successful sign; doSignInSuccess sets it to 3 and
     * handleMessage counts it down while pauseSign is true.
     */
    private var countTime: Int = 0
    private var attendanceTv: TextView? = null //打卡
    private var attendanceLl: LinearLayout? = null
    private var healthTv: TextView? = null
    private var healthClick: LinearLayout? = null
    private var healthUploadFl: FrameLayout? = null      //健康上报按钮
    private lateinit var tvViewRule: TextView   //点击查看打卡规则
    /**
     * Title of the sign button for the current shop state; handleMessage restores it when the
     * post-sign countdown ends, which is why setWaveViewColor leaves it alone during the
     * countdown.
     */
    private var oldText: String? = null
    private var healthStateBean: HealthStateBean? = null
    /**
     * True during the countdown after a successful sign; while set, setWaveViewColor returns early
     * and the shop result does not enable the sign button.
     */
    private var pauseSign: Boolean = false
    /**
     * Index of the selected shop in mShopList; only meaningful while the list is non-empty, and
     * reset to 0 whenever a fresh list is taken.
     */
    internal var position = 0
    /**
     * Starts true, so until a shop lookup returns shops the sign counts as field work and snapshot
     * events are ignored.
     */
    private var isOutSign = true

    private var attendanceGroupDetailBean: AttendanceGroupDetailBean? = null
    private var llScheduleDetail: LinearLayout? = null
    private var mInputLayout: InputMethodLayout? = null
    /**
     * Snapshot device of the selected shop, passed to the snapshot service and sent with
     * SignSnapshotActionEvent; set empty when the shop has no device or the device lookup fails.
     */
    private var deviceId: String? = null
    private var hasSignScenes: Boolean = true             //是否有打卡场景
    private var signDescribetText: Int = -1               //签到描述type
    /**
     * Geolocation request from the web page, held until onRequestPermissionsResult answers it with
     * the matching origin.
     */
    private var mGeolocationCallback: GeolocationPermissions.Callback? = null
    private var mGeolocationOrigin: String? = null
    private var iChildRoute: IChildRoute? = null
    private var isSignCapture: Boolean = true        //true为设备抓拍,false为手动拍照
    private var isSnapShotting: Boolean = false           //是否在拍摄中
    private var mCameraBtn: ImageView? = null               //失败重拍
    /**
     * Page loaded in the web variant. initWebView appends the user token as a query, and
     * isSignPage compares the current page's scheme and host against this value.
     */
    private var url = "https://www.signin.example/webview/mobile-map/index.html#/signUp"
    /**
     * Written on the main thread by onPageStarted and read by getPosition, which runs on the
     * WebView's JavaScript thread, hence volatile.
     */
    @Volatile
    private var mWebPageUrl: String? = null
    /**
     * Keeps the page from being loaded twice: whichever of initWebView or onResume loads it first
     * sets this flag.
     */
    private var isWebLoaded = false

    /**
     * 是否首次进入页面
     */
    private var isFirst = true

    private var mFacePicImg: ImageView? = null        //人脸考勤提示

    companion object {
        private const val TAG = "SignBDMapFragment"
        /**
         * Request code shared by the web page's geolocation prompt and onRequestPermissionsResult.
         */
        internal val RP_ACCESS_LOCATION = 0x3e9    //获取定位权限
    }

    /**
     * Chooses between the web and native map variants. The health-report rule is requested and the
     * EventBus registration made first; findView must run before either branch, since both use the
     * views it binds. In the native branch the map controller is taken and configured only once,
     * guarded by the null check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter?.getTrainingQuestionnaireRule(mActivity, this)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        findView()
        val versionUtil = VersionUtil.getInstance(requireContext())
        if (versionUtil != null && versionUtil.isOpretail) {
            mMapView?.visibility = View.GONE
            mWeb?.visibility = View.VISIBLE
            mAlready?.setImageResource(R.drawable.sign_in_en)
            initWebView()//初始化内容
        } else {
            mAlready?.setImageResource(R.drawable.sign_in)
            mMapView?.visibility = View.VISIBLE
            mWeb?.visibility = View.GONE
            if (mMapView != null) {
                initBDMapView()
                //重新定位
                checkLocation()
                if (mBDMap == null) {
                    //地图的控制器,用于控制地图的缩放,地图的状态等
                    mBDMap = mMapView!!.map
                    setUpMap()
                }
            }
        }
        // Looked up by route path and cast; the fragment uses it for the profile page, the face
        // camera, the photo camera and the snapshot service.
        iChildRoute = ARouter.getInstance().build("/app/child_route_parent").navigation() as IChildRoute
    }

    /**
     * Hides the scale bar and zoom buttons and moves the logo, leaving gestures as the only way to
     * change the view.
     */
    private fun initBDMapView() {
        mMapView?.showScaleControl(false)//去除百度地图的比例尺
        mMapView?.showZoomControls(false)//去除百度地图的缩放按钮
        mMapView?.setLogoPosition(LogoPosition.logoPostionRightBottom)    //将百度logo移到右下角
    }

    /**
     * 初始化WebView
     */
    private fun initWebView() {
        // The radius is read here as well because setUpMap never runs in the web variant;
        // getPosition sends this value with each shop lookup.
        RADIUS = CompanyConfigUtils.getSignScope(context)
        //loading progress initialize
        mLoading?.showLoadingWithMsg(R.string.sign_loading)
        mWeb?.settings?.javaScriptEnabled = true
        mWeb?.settings?.setGeolocationEnabled(true)
        mWeb?.settings?.databaseEnabled = true
        // Geolocation permissions granted inside the page are stored under the app's private
        // database directory.
        val dir = mActivity.applicationContext.getDir("database", Context.MODE_PRIVATE).path
        mWeb?.settings?.setGeolocationDatabasePath(dir)
        mWeb?.settings?.domStorageEnabled = true
        mWeb?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        mWeb?.settings?.loadWithOverviewMode = true   //设置webview自适应屏幕大小
        // The mixed-content setter is only called above API 21; compatibility mode lets the page
        // load some non-HTTPS resources.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mWeb?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        mWeb?.settings?.blockNetworkImage = false          //设置webview是否显示网络图片
        mWeb?.settings?.setSupportZoom(false)//设置是否支持缩放
        mWeb?.settings?.defaultTextEncodingName = "utf-8"    //设置网页中文 资源文件的解码
        // Exposes Contact to the page under the name webview, so the page's script reaches
        // getPosition through that object.
        mWeb?.addJavascriptInterface(Contact(), "webview")
        // The base url field itself is overwritten with the tokenised one; its scheme and host are
        // unchanged, so isSignPage still compares against the right site.
        url = "$url?token=${LoginUtils.getCachedUser()?.token}"
        mWeb?.webChromeClient = chromeClient
        mWeb?.webViewClient = mWebView
        val instance = GeoLocationHelper.getInstance(mActivity)
        // Loads only with location service on; otherwise shows the GPS dialog and leaves
        // isWebLoaded false, so onResume loads the page once the service has been turned on.
        if (instance.isLocServiceEnable) {    //若已开启gps
            isWebLoaded = true
            mWeb?.loadUrl(url)
        } else {
            GeoLocationHelper.getInstance(mActivity).initTipNotOpenGpsDialog(mActivity)
        }
    }

    /**
     * Bridge object whose annotated method the sign page calls with a JSON position.
     */
    inner class Contact {

        /**
         * Runs on the WebView's JavaScript thread, not the main thread. Calls made while the
         * current page has another scheme or host are dropped. The JSON is parsed into
         * JsSignReceive, the POI name, address and coordinates replace the fragment's current
         * values, and a shop lookup with RADIUS is started; its answer arrives in
         * doGetLocationShopResult just as for a native fix.
         */
        @JavascriptInterface
        fun getPosition(str: String) {
            if (!isSignPage(mWebPageUrl)) return
            val receive = JsonUtil.jsonToBean(str, JsSignReceive::class.java) as JsSignReceive
            mPoiName = receive.getmPoiName()//获取手机定位功能poi名称
            mAddress = receive.address//获取手机定位功能的地址
            mLatitude = receive.latitude//获取手机定位功能纬度
            mLongitude = receive.longitude//获取手机定位功能的经度
            presenter?.doLocationShopRequest(this@SignBDMapFragment, receive.latitude, receive.longitude, RADIUS)
        }
    }

    /**
     * Only scheme and host are compared, case-insensitively; path, query and fragment are ignored,
     * so any page on the same site passes. A null page url, or one without a scheme or host, gives
     * false.
     */
    private fun isSignPage(pageUrl: String?): Boolean {
        if (pageUrl == null) return false
        val page = Uri.parse(pageUrl)
        val base = Uri.parse(url)
        return page.scheme != null && page.scheme.equals(base.scheme, true)
                && page.host != null && page.host.equals(base.host, true)
    }

    /**
     * Records each page as it starts loading, so getPosition can check which page is calling it.
     */
    private val mWebView: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            mWebPageUrl = url
        }
    }

    // 网页请求定位时保存回调,待定位权限结果返回后再回应
    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        // Holds the origin and callback instead of answering now; the fine-location runtime
        // request is answered later in onRequestPermissionsResult.
        override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
            mGeolocationOrigin = origin
            mGeolocationCallback = callback
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), RP_ACCESS_LOCATION)
        }
    }

    /**
     * Answers the held geolocation callback; the last argument asks the WebView to retain the
     * answer. An empty result array, as when the request is interrupted, is treated like a denial.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            RP_ACCESS_LOCATION ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mGeolocationCallback?.invoke(mGeolocationOrigin, true, true)
                } else {
                    mGeolocationCallback?.invoke(mGeolocationOrigin, false, false)
                }
        }
    }

    /**
     * Resumes the map and the location client, refreshes the sign count and starts a new
     * one-second ticker each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        mMapView?.onResume()
        mBDLocationClient?.start()
        // Loads the web page the first time the fragment resumes with location service on,
        // covering the case where initWebView found the service off.
        if (mWeb?.visibility == View.VISIBLE && !isWebLoaded && GeoLocationHelper.getInstance(mActivity).isLocServiceEnable) {
            isWebLoaded = true
            mWeb?.loadUrl(url)
        }
        mWaveViewButton?.start()
        presenter?.doGetSignTimesRequest(this, requireContext())
        sendMsgForTime()
    }

    /**
     * Stops map rendering, the wave animation, location updates and the ticker, so nothing updates
     * the screen while paused.
     */
    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
        mWaveViewButton?.stopImmediately()
        if (mBDLocationClient != null) {
            mBDLocationClient?.stop()
        }
        if (timeSub != null) {
            timeSub!!.dispose()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView?.onSaveInstanceState(outState)
    }

    /**
     * The map is destroyed and location stopped before the base class runs; afterwards pending
     * handler messages are dropped so no late clock tick touches views, and the EventBus
     * registration made in onCreate is removed.
     */
    override fun onDestroy() {
        mMapView?.onDestroy()
        if (mBDLocationClient != null) {
            mBDLocationClient?.stop()
        }
        super.onDestroy()
        if (timeSub != null) {
            timeSub!!.dispose()
        }
        mHandler.removeCallbacksAndMessages(null)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Ticks from sendMsgForTime. Normally each tick shows the current time. While pauseSign is set
     * it counts down: with countTime 3 the ticks show 3, 2 and 1, then at 0 restore the button
     * title, enable the button, show the clock, hide the signed stamp and clear pauseSign, leaving
     * countTime at -1.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            // 每秒刷新时间
            65540 -> try {
                if (pauseSign) {
                    if (countTime in 1..3) {
                        tvSignTime?.text = countTime.toString()
                    }
                    if (countTime == 0) {
                        pauseSign = false
                        tvSignTitle?.text = oldText
                        mWaveViewButton?.isEnabled = true
                        tvSignTime?.text = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.HH_MM_SS)
                        mAlready?.visibility = View.GONE
                    }
                    countTime--
                } else {
                    tvSignTime?.text = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.HH_MM_SS)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun createPresenter(): SignChangePresenter {
        return SignChangePresenter()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_baidu_sign_change
    }

    /**
     * Fills the user row, sets up the sign button, listeners and remark views, and asks for the
     * attendance group.
     */
    override fun initialize() {
        mEdit?.let {
            it.movementMethod = ScrollingMovementMethod.getInstance()
        }
        attendanceLl?.visibility = View.VISIBLE
        mUserTv?.text = LoginUtils.getCachedUser()?.showName
        val picUrl = LoginUtils.getCachedUser()?.thumbUrl
        mSanpshotPhoto?.setImageResource(R.drawable.sign_zhuapai)
        if (!TextUtils.isEmpty(picUrl)) {
            Glide.with(mActivity)
                    .load(picUrl)
                    .into(mIconIv!!)
        }
        Glide.with(mActivity)
                .load(R.drawable.oa_loading_gif_shalou)
                .into(mSanpshot!!)
        // Starts the sign counter at 0; doGetSignTimesRequestSuccess later animates it to the real
        // count.
        mSigntime?.withNumber(0)?.start()

        //动画按钮事件,在这里波浪开始产生.随响应时间的增加,波浪的范围也在增大
        //设置波动时间(响应时间)
        mWaveViewButton?.duration = 2000
        //设置波动速度（范围加速度）
        mWaveViewButton?.speed = 800
        //设置气泡波样式(填充or画线)
        mWaveViewButton?.circleStyle = Paint.Style.STROKE
        //设置气泡波浪速度的变化规律(此处为加速增加)
        mWaveViewButton?.interpolator = AccelerateInterpolator()
        //wave开始
        mWaveViewButton?.start()
        // Disabled until a shop lookup answers, so no sign is sent before a position has been
        // checked against shops.
        mWaveViewButton?.isEnabled = false

        // Shows the face hint only when the company requires a face picture, as read by the value
        // 1.
        if (CompanyConfigUtils.getSignFacePicture(activity) == 1) {
            mFacePicImg?.visibility = View.VISIBLE
        } else {
            mFacePicImg?.visibility = View.GONE
        }
        oldText = getString(R.string.sign_title)
        initDate()
        // init input layout
        mInputLayout?.setOnSizeChangedListenner { isShow, _, _ ->
            if (isShow) {
                // While the keyboard is shown, the map, the time and the sign button are hidden to
                // make room for the remark box.
                mMapLayout?.visibility = View.GONE
                mSigntimeLayout?.visibility = View.GONE
                mWaveViewButton?.visibility = View.GONE
                tvSignTime?.visibility = View.GONE
                tvSignTitle?.visibility = View.GONE
                healthClick?.visibility = View.GONE
            } else {
                // When the keyboard closes they come back; the health entry returns only for state
                // 1 or 2, and is hidden when no health rule was received.
                mMapLayout?.visibility = View.VISIBLE
                mSigntimeLayout?.visibility = View.VISIBLE
                mWaveViewButton?.visibility = View.VISIBLE
                tvSignTime?.visibility = View.VISIBLE
                tvSignTitle?.visibility = View.VISIBLE
                if (healthStateBean != null) {
                    if (healthStateBean!!.state == 2 || healthStateBean!!.state == 1) {
                        healthClick?.visibility = View.VISIBLE
                    }
                } else {
                    healthClick?.visibility = View.GONE
                }
            }
        }
        // Every view passed here is routed to dealClickAction when tapped.
        setSomeOnClickListeners(
                mShopName, activitySignChangeLocation, mWaveViewButton,
                mSanpshot, mSanpshotPhoto, llScheduleDetail, mIconIv,
                mQuestionBtn, mCameraBtn, attendanceLl, healthClick,
                mRemarkTv)

        //为屏蔽父类的事件拦截器
        mMapView?.setOnTouchListener(View.OnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the touch for the map to handle; the call above keeps parent
            // layouts from taking the gesture as a scroll.
            false
        })

        //管理预览地图
        mWeb?.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Down and move keep the input layout's parents from intercepting while the page
                // is dragged; up releases them. Every action is still handed to the WebView
                // itself.
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        mInputLayout?.requestDisallowInterceptTouchEvent(true)
                        return v.onTouchEvent(event)
                    }
                    MotionEvent.ACTION_UP -> {
                        mInputLayout?.requestDisallowInterceptTouchEvent(false)
                        return v.onTouchEvent(event)
                    }
                }
                return v.onTouchEvent(event)
            }
        })
        // The group arrives in getMyShiftGroupResult.
        presenter?.getMyShiftGroup(this)
        // Reads signDescribetText as set by updateDescribetRule before this runs; later calls do
        // not switch the views. 0 shows the tappable remark text that opens RemarksTagActivity,
        // any other value shows the editable box.
        if (signDescribetText == 0) {
            mEdit?.visibility = View.GONE
            mRemarkTv?.visibility = View.VISIBLE
        } else {
            mRemarkTv?.visibility = View.GONE
            mEdit?.visibility = View.VISIBLE
        }

        mEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Mirrors typed text into mRemarkTv, because the sign requests read the remark
                // only from that view.
                mRemarkTv?.setText(s)
            }
        })
    }

    /**
     * 查找视图id
     */
    private fun findView() {
        // All views come from rootView, which must already hold the inflated layout; every other
        // method relies on these fields being bound first.
        llScheduleDetail = rootView.findViewById(R.id.ll_schedule_detail)
        mDateTv = rootView.findViewById(R.id.activity_sign_change_date)
        mShopName = rootView.findViewById(R.id.sign_change_name_nearby)
        mAlready = rootView.findViewById(R.id.activity_sign_change_already)
        mWaveViewButton = rootView.findViewById(R.id.activity_sign_change_wave)
        mInputLayout = rootView.findViewById(R.id.sign_change_layout)
        mIconIv = rootView.findViewById(R.id.activity_sign_change_icon)
        mUserTv = rootView.findViewById(R.id.activity_sign_change_name)
        mSanpshotPhoto = rootView.findViewById(R.id.activity_sign_change_sanpshot_photo)
        mSanpshot = rootView.findViewById(R.id.activity_sign_change_sanpshot)
        mRemarkTv = rootView.findViewById(R.id.activity_sign_change_tv)
        mEdit = rootView.findViewById(R.id.activity_sign_change_edit)
        mSigntime = rootView.findViewById(R.id.activity_sign_change_signtime)
        mMapLayout = rootView.findViewById(R.id.activity_sign_change_map_layout)
        mSigntimeLayout = rootView.findViewById(R.id.activity_sign_change_signtime_layout)
        mMapView = rootView.findViewById(R.id.activity_sign_change_mapView)
        activitySignChangeLocation = rootView.findViewById(R.id.activity_sign_change_location)
        tvSignTitle = rootView.findViewById(R.id.tv_sign_title)
        tvSignTime = rootView.findViewById(R.id.tv_sign_time)
        rlSign = rootView.findViewById(R.id.rl_sign)
        mQuestionBtn = rootView.findViewById(R.id.sign_change_questions)
        mCameraBtn = rootView.findViewById(R.id.activity_sign_change_camera)
        mWeb = rootView.findViewById(R.id.web_sign_in)
        mLoading = rootView.findViewById(R.id.loading_state)
        attendanceTv = rootView.findViewById(R.id.tv_scheduling_attendance)
        attendanceLl = rootView.findViewById(R.id.ll_scheduling_attendance)
        healthUploadFl = rootView.findViewById(R.id.fl_health_upload)
        healthTv = rootView.findViewById(R.id.tv_health_state)
        healthClick = rootView.findViewById(R.id.ll_click_health)
        mFacePicImg = rootView.findViewById(R.id.img_face_photo)
        tvViewRule = rootView.findViewById(R.id.tv_view_rules)
        // INVISIBLE hides the question button in that variant while keeping its space in the
        // layout.
        if (VersionUtil.getInstance(mActivity)?.isMiniSo == true) {
            mQuestionBtn?.visibility = View.INVISIBLE
        }

    }

    /**
     * Stores the remark display type that initialize reads to choose between the text view and the
     * edit box.
     */
    fun updateDescribetRule(signDescribetText: Int) {
        this.signDescribetText = signDescribetText

    }

    /** Whether signing outside the shops' areas is allowed (1 yes, 0 no), from the sign rule. */
    fun setSignOutSide(isCanFieldWorkSign: Int) {
        // Any value other than 1 forbids field work signs, which doSignMethod then refuses with a
        // toast.
        canFieldWorkSign = isCanFieldWorkSign == 1
    }

    private var canFieldWorkSign = true

    /** Whether a face picture is required to sign (1 yes, 0 no), from the sign rule. */
    var isFaceSign: Int = 0

    /** Whether a photograph is required to sign (1 yes, 0 no), from the sign rule. */
    fun setSignPicture(isPicture: Int) {
        isSignPicture = isPicture
    }

    private var isSignPicture: Int = 1

    /** Whether the sign is also sent by webhook (1 yes, 0 no), from the sign rule. */
    var isWebhookSend: Int = 0

    /** Off-duty reminder of the sign rule: 1 yes, 0 no. */
    var isEarlySignOutRemind: Int = 0

    /** Whether the rule limits the sign interval and distance: 1 yes, 0 no. */
    var isSignIntervalLimit: Int = 0

    /**
     * Set together with notifyUsers by setNotifyRule and read only through fieldSignNotifyUserIds.
     */
    private var needNotify = false
    private val notifyUsers: MutableList<User> = ArrayList()

    /** Who is told of a field work sign, when the rule asks for it. */
    fun setNotifyRule(needNotify: Boolean, notifyUsers: List<User>) {
        this.needNotify = needNotify
        // Clearing and adding copies the entries, so later changes to the caller's list do not
        // reach this one.
        this.notifyUsers.clear()
        this.notifyUsers.addAll(notifyUsers)
    }

    /** The ids of the users told of a field work sign, comma-joined ("" when none). */
    private fun fieldSignNotifyUserIds(): String {
        // Example: users with ids 3 and 7 give "3,7"; with needNotify false the result is empty
        // even when users are set.
        return if (needNotify) notifyUsers.joinToString(",") { it.id.toString() } else ""
    }

    /**
     * Views are matched by identity against the fields bound in findView; a tapped view not listed
     * here does nothing.
     */
    override fun dealClickAction(v: View) {
        if (v === llScheduleDetail) {
            startActivity(Intent(mActivity, AttendanceNewDetailsActivity::class.java))
        } else if (v === mIconIv) {
            val bundle = Bundle()
            // Passes the cached user's id as USER_ID to the routed page.
            bundle.putString("USER_ID", LoginUtils.getCachedUser()?.id.toString() + "")
            bundle.putBoolean("isC2C", false)
            val path = "/app/MineImActivity"
            ARouter.getInstance().build(path).with(bundle).navigation()
        } else if (v === mShopName) {
            changeShop()
        } else if (v === activitySignChangeLocation) {
            // Starting the client again asks for a fresh fix, which arrives in onReceiveLocation.
            mBDLocationClient?.let {
                it.start()
            }
        } else if (v === mWaveViewButton) {
            doSignMethod()
        } else if (v === mSanpshot) {
            // 拍照和抓拍
            takePhotoOrSnap()
        } else if (v === mSanpshotPhoto) {
            // The gallery opens only once a picture has been taken or captured.
            if (TextUtils.isEmpty(picPath)) return
            val intent = Intent(mActivity, ImageGalleryActivity::class.java)
            intent.putExtra("INTENT_IMAGE_POS", 0)
            intent.putExtra("DownLoad", false)
            val paths = ArrayList<String>()
            paths.add(picPath)
            intent.putStringArrayListExtra("INTENT_IMAGE_TAG", paths)
            startActivity(intent)
        } else if (v === mQuestionBtn) {
            IntentUtils.readyGo(requireActivity(), QAndAActivity::class.java)
        } else if (v === mCameraBtn) {
            snapFailedTakePhoto()
        } else if (v === attendanceLl) {
            // Only opens the group page after getMyShiftGroupResult has delivered a group.
            if (attendanceGroupDetailBean != null) {
                val bundle = Bundle()
                bundle.putSerializable("data", attendanceGroupDetailBean)
                ARouter.getInstance().build("/scheduling/SchedulingMyAttendanceInfoActivity").with(bundle).navigation()
            }
        } else if (v === healthClick) {
            if (healthStateBean != null) {
                // Only an unfilled report, state 2, opens the form; a filled one does nothing.
                if (healthStateBean!!.state == 2) {
                    //未填写
                    goToHealth()
                }
            }
        } else if (v === mRemarkTv) {
            val bundle = Bundle()
            bundle.putString("REMARK_CONTENT", mRemarkTv!!.text.toString())
            val intent = Intent(activity, RemarksTagActivity::class.java)
            intent.putExtras(bundle)
            // The edited remark returns with request code 100 in onActivityResult.
            startActivityForResult(intent, 100)
        }
    }

    /**
     * 执行签到事件
     */
    private fun doSignMethod() {
        // Outside every shop's area a sign is a field work sign, which the rule may not allow.
        if (isOutSign && !canFieldWorkSign) {
            CommonUtils.showToast(context, getString(R.string.sign_field_work_not_allowed))
            return
        }
        //当设置了人脸,并且没有时
        if (CompanyConfigUtils.getSignFacePicture(activity) == 1 && StringUtils.isBlank(LoginUtils.getCachedUser()?.staffImageUrl)) {
            // After the field-work check the remaining checks run in order and the first that
            // applies wins: face picture required but none on file, picture required but none
            // attached, health report unfilled, face picture required and on file, otherwise send
            // now. Example: with a face picture required and missing, the health report is never
            // checked.
            CommonUtils.showAlert(mActivity, getString(R.string.prompt), getString(R.string.face_update_first), getString(R.string.commit), getString(R.string.cancel),
                    DialogInterface.OnClickListener { dialog, which ->
                        val bundle = Bundle()
                        bundle.putBoolean("INTENT_TAG_FROM", true)
                        iChildRoute?.goToProfile(mActivity, bundle)
                    }, DialogInterface.OnClickListener { dialog, which -> }
            )
        } else if (CompanyConfigUtils.getSignpicture(activity) && StringUtils.isBlank(picPath)) {
            //需拍照却沒拍照
            SweetAlertDialog(activity, 3)
                    .setTitleText(activity?.getString(R.string.sign_must_has_picture))
                    .setConfirmText(activity?.getString(R.string.commit))
                    .setConfirmClickListener { sDialog -> sDialog.dismiss() }
                    .show()
        } else if (healthStateBean != null && healthStateBean!!.state == 2) {
            CommonUtils.showAlert(mActivity, getString(R.string.prompt), getString(R.string.health_update_first), getString(R.string.commit), getString(R.string.cancel),
                    DialogInterface.OnClickListener { dialog, which -> goToHealth() },
                    DialogInterface.OnClickListener { dialog, which -> })
        } else if (CompanyConfigUtils.getSignFacePicture(activity) == 1 && !StringUtils.isBlank(LoginUtils.getCachedUser()?.staffImageUrl)) {
            // The sign itself is sent from onActivityResult once the face camera returns its
            // uploaded image path.
            iChildRoute?.goToSignFaceInputCamera(mActivity)
        } else {
            // Stays disabled until doSignInFailed or the countdown after doSignInSuccess enables
            // it again, so another tap cannot send a second request meanwhile.
            mWaveViewButton?.setEnabled(false)
            // Coordinates go as strings; picId -1 and an empty picPath mean no picture, the face
            // flag comes from the company setting and the notify ids from setNotifyRule.
            presenter?.doSignInRequest(activity, this, mAddress, mLongitude.toString() + "", mLatitude.toString() + "", mRemarkTv?.text.toString().trim { it <= ' ' }, picId.toString(), depId, picPath, null, CompanyConfigUtils.getSignFacePicture(activity), fieldSignNotifyUserIds())
        }
    }

    //去健康上报
    private fun goToHealth() {
        // Builds the health form address from the server base, the questionnaire id and the user
        // token; the page opens with request code 2015.
        val url = (NewAddressUtils.getNewServerUrl(6).replaceFirst("http", "https") + "/webview/oa-form/index.html#/edit/"
                + healthStateBean?.questionnaireId + "?nToken=" + LoginUtils.getCachedUserToken())
        WebViewIntentUtils.startOtherWebView(mActivity, 2015, url)
    }

    /**
     * 初始化时间
     */
    private fun initDate() {
        // Weekday name in the device locale, appended after the formatted date.
        val week = SimpleDateFormat("EEEE", Locale.getDefault())
        val mYMS = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD)

        mDateTv?.text = DateChangeUtils.changeDateType(requireContext(), mYMS, " ${week.format(Date())}")
        tvSignTime?.text = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.HH_MM_SS)
    }

    /**
     * 设置地图的点击事件
     */
    private fun setUpMap() {
        // A radius of 300 or less zooms closer: for example 200 gives zoom 18, while 500 keeps 15.
        RADIUS = CompanyConfigUtils.getSignScope(context)
        mZoom = if (RADIUS <= 300) 18f else 15f
        mBDMap?.uiSettings?.setAllGesturesEnabled(true)//设置地图的所有手势事件都可用
        mBDMap?.uiSettings?.setRotateGesturesEnabled(false)//禁用手势旋转
        mBDMap?.setMyLocationEnabled(true)//开启地图定位图层
        //添加标记点击监听
        mBDMap?.setOnMarkerClickListener { marker ->
            if (marker != null && marker != locationMarker && marker.period in 1..mShopList.size) {
                position = marker.period - 1
                depId = mShopList[position].id
                mShopName?.text = Html.fromHtml(
                        mShopList[position].name + "<p><u>" + mActivity.getString(R.string.change) + "</u></p>")
            }
            false
        }
        // Keeps parent layouts from intercepting while the map is being touched.
        mBDMap?.setOnMapTouchListener {
            mMapView?.requestDisallowInterceptTouchEvent(true)
        }
    }

    /**
     * 百度定位回调：重写定位方法
     */
    override fun onReceiveLocation(bdLocation: BDLocation?) {
        //国内版处理方式
        val versionUtil = VersionUtil.getInstance(requireContext())
        // In the web variant positions come from the page, so native fixes are ignored there.
        if (versionUtil != null && versionUtil.isOpretail) return
        bdLocation?.run {
            try {
                //定位失败
                if (bdLocation.locType == BDLocation.TypeServerError) {
                    // Only a failure before the first shop result is toasted, since isFirst clears
                    // on that result; every failure is reported.
                    if (isFirst) {
                        ToastUtil.showToast(activity, R.string.sign_location_failed, Toast.LENGTH_LONG)
                    }
                    val errorMsg = "location fail,$locType: $locTypeDescription"
                    ReportErrorUtils.postCatchedException(Throwable(errorMsg))
                } else {
                    // Keeps the previous address when the fix has no POI list.
                    mAddress = bdLocation.poiList?.firstOrNull()?.addr ?: mAddress
                    // After the first shop result, an unchanged position skips all map work, so
                    // the repeating fixes do not redraw the map while standing still.
                    if (!isFirst && mLatitude == bdLocation.latitude && mLongitude == bdLocation.longitude) {
                        return
                    }
                    //更新当前位置，并检测附近是否有店铺
                    //经纬度，当前位置
                    val currentLatLng = LatLng.CREATOR.run {
                        LatLng(bdLocation.latitude, longitude)
                    }
                    var bool = true
                    //调用显示附近位置的方法（1,首次进入，2，没有定位 3，定位的百度经纬度不在范围内）
                    if (isFirst || ListUtils.isEmpty(mShopList)) {
                        bool = false
                    } else if (!ListUtils.isEmpty(mShopList)) { //打卡半径范围内
                        bool = isInArea(
                                LatLng.CREATOR.run {
                                    LatLng(mShopList[position].latitude.toDouble(), mShopList[position].longitude.toDouble())
                                }, currentLatLng, RADIUS.toFloat())
                    }
                    if (bool) {   //在范围内
                        // Still in range: only the old location marker is removed, so shop markers
                        // and circles stay on the map.
                        if (locationMarker != null) {   //已经定位了的mark
                            locationMarker?.run {   //把以前的删除

                                remove()
                            }
                        }
                    } else {
                        // Out of range: fetch shops around the new position and clear the whole
                        // map; shop markers come back when doGetLocationShopResult calls
                        // addShopMark.
                        presenter?.doLocationShopRequest(this@SignBDMapFragment, bdLocation.latitude, bdLocation.longitude, RADIUS)

                        //删除已选择的地点
                        mBDMap?.clear()
                    }
                    // The new fix becomes the position used by later sign requests; a location
                    // marker with period 10 is then drawn there and the camera centred at mZoom.
                    mLatitude = bdLocation.latitude
                    mLongitude = bdLocation.longitude
                    //显示在图中位置
                    locationMarker = mBDMap?.addOverlay(MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .title(getString(R.string.shop_choose_location))
                            .period(10)
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.sign_location)))
                            .position(LatLng(mLatitude, mLongitude))) as Marker?
                    //更新状态
                    mBDMap?.setMapStatus(
                            MapStatusUpdateFactory.newMapStatus(MapStatus.Builder()
                                    .target(LatLng(mLatitude, mLongitude))
                                    .zoom(mZoom)
                                    .build()))
                    //在地图上加一个视图,也就是显示当前位置的bubble
                    val bt = Button(AppDataAttach.getApplicationContext())
                    // Bubble showing mAddress, placed at the current position and raised by the
                    // offset given to InfoWindow.
                    bt.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    bt.setPadding(10, 0, 10, 0)
                    bt.setBackgroundResource(R.drawable.bg_remark_text)
                    bt.text = mAddress
                    //实例化一个infoWindow
                    val infoWindow = InfoWindow(bt, currentLatLng, -47)
                    mBDMap?.showInfoWindow(infoWindow)
                }
            } catch (e: Exception) {
                // Any failure while handling a fix is printed and reported rather than thrown.
                e.printStackTrace()
                ReportErrorUtils.postCatchedException(e)
            }
        }
    }

    /**
     * display the photos or capture pictures
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Face camera result: resultCode 200 with the uploaded image path sends the sign, this
        // time carrying the face image.
        if (requestCode == 0 && resultCode == 200 && data != null) {
            //抓拍照片上传结束
            val imagepath = data.extras!!.get("PUSH_INFO_UPLOAD") as String
            mWaveViewButton?.isEnabled = false
            presenter?.doSignInRequest(activity, this,
                    mAddress, mLongitude.toString() + "", mLatitude.toString() + "",
                    mRemarkTv?.text.toString().trim { it <= ' ' }, picId.toString(), depId, picPath, imagepath, CompanyConfigUtils.getSignFacePicture(activity), fieldSignNotifyUserIds())
        }
        // Manual photo result: the picture is resized, watermarked with time and date, the
        // selected shop name when there are shops and the user name, then saved and shown.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            //拍照
            val extras = data.extras
            // The lambda's return leaves onActivityResult entirely when the result has no extras.
            requireNotNull(extras) { return }
            val picUrl = extras.getString("DATA")
            if (mSanpshotPhoto != null) {   //在拍照的地方显示照片
                //获取本地相册存储水印
                val instance = WaterMarkUtil.getInstance(mActivity)
                instance?.setWaterTxt(String.format("%s %s", TimeUtil.getHHmmss(), TimeUtil.getYMD()), 1)
                if (mShopList.size > 0) {
                    instance?.setWaterTxt(mShopList[position].name, 0)
                }
                instance?.setWaterTxt(LoginUtils.getCachedUser()?.showName, 2)
                //显示与相册数据一致
                picPath = BitmapUtils.saveBitmap(
                        BitmapUtils.reSizeImage(picUrl)?.let {
                            //设置本地的水印
                            instance?.createWatermark(mActivity, it)
                        }
                ) ?: ""
                GlideUtils.createRoundo(context, picPath, R.drawable.sign_zhuapai, mSanpshotPhoto)
                // picPath is empty when saving failed, which then counts as no picture; picId -1
                // marks a manual photo, so doSignInSuccess does not report it as an existing
                // snapshot.
                picId = -1
                mSanpshotPhoto?.isClickable = true
            }
        }
        //备注
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Replaces the remark with the edited text; a result without extras leaves it
            // unchanged.
            data?.extras?.run {
                mRemarkTv?.text = getString("REMARK_CONTENT")
            }
        }
    }

    internal fun openCamera() {
        iChildRoute?.goToCameraActivity(requireActivity())
    }

    /**
     * 开启拍照获取照片
     */
    private fun takePhotoOrSnap() {
        // isSignCapture false means manual camera mode, set by setSnapBtn, and opens the camera
        // after camera and storage permissions; true asks the snapshot service to capture again.
        if (!isSignCapture) {  //拍照
            val permStr = getString(R.string.request_access)
            val permContent = getString(R.string.access_photos_albums_r_w_permissions)
            val permFuns = getString(R.string.request_access_sign_storage_reason)
            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                    activity, permStr, permFuns, permContent, "CAMERA",
                    object : PermissionUtil.PermissionRequestSuccessDialogListener {
                        override fun permissionRequestSuccess(permissionName: String?) {
                            openCamera()
                        }

                        override fun permissionRequestCancel() {

                        }

                        override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {

                        }
                    },
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {   //抓拍
            postSignSnapShot()
        }
    }

    /**
     * 抓拍失败之后的拍照
     */
    private fun snapFailedTakePhoto() {
        // While a capture is running, as marked by the start event, only a toast is shown instead
        // of opening the camera.
        if (!isSnapShotting) {
            val permStr = getString(R.string.request_access)
            val permContent = getString(R.string.access_photos_albums_r_w_permissions)
            val permFuns = getString(R.string.request_access_sign_storage_reason)
            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(activity, permStr, permFuns, permContent, "CAMERA",
                    object : PermissionUtil.PermissionRequestSuccessDialogListener {
                        override fun permissionRequestSuccess(permissionName: String?) {
                            openCamera()
                        }

                        override fun permissionRequestCancel() {

                        }

                        override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {

                        }
                    }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            ToastUtil.showToast(requireActivity(), R.string.sign_capturing)
        }
    }

    /**
     * send msg for every second
     */
    private fun sendMsgForTime() {
        // Ticks on a computation thread and posts through mHandler; onBackpressureDrop discards
        // ticks the subscriber cannot take, and no message is sent while the activity is finishing
        // or in the background.
        timeSub = Flowable.interval(1, TimeUnit.SECONDS).onBackpressureDrop()
                .subscribeOn(Schedulers.computation())
                .subscribe(
                        Consumer<Long> {
                            if (mActivity != null
                                    && !mActivity.isFinishing()
                                    && ActivityUtils.isForeground(mActivity)) {
                                mHandler.sendEmptyMessage(65540)
                            }
                        })
    }

    /**
     * 获取店铺名称
     */
    private fun changeShop() {
        // Nothing to choose without shops.
        if (ListUtils.isEmpty(mShopList)) {
            return
        }
        val size = mShopList.size
        val items = arrayOfNulls<CharSequence>(size)
        for (i in 0 until size) {
            items[i] = mShopList[i].name//把店铺列表信息里面的名字保存在项目列表中
        }
        alertDialog = AlertDialog.Builder(mActivity)
                .setSingleChoiceItems(items, position, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // Choosing another shop clears the picture, hides the retry camera, shows
                        // the spinner on the snapshot button and fetches the new shop's device;
                        // hasSignScenes stays false until doGetDeviceListRequestSuccess finds one.
                        // Picking the current shop only closes the dialog.
                        if (position != which) {
                            position = which
                            depId = mShopList[position].id
                            mShopName?.text = Html.fromHtml(
                                    mShopList[position].name + "<p><u>" + mActivity.getString(R.string.change) + "</u></p>")
                            //改变snapshot button图片
                            clearSnapShotPhoto()
                            hasSignScenes = false
                            mSanpshot?.isEnabled = false
                            Glide.with(mActivity).load(R.drawable.oa_loading_gif_shalou).into(mSanpshot!!)
                            showSnapFailedCamera(false)
                            presenter?.doGetDeviceListRequest(this@SignBDMapFragment, depId)
                        }
                        dialog.dismiss()
                    }
                })
                .create()
        alertDialog?.show()
        //alertdialog大于6个的时候，设置其高度为屏幕一半并居中
        if (size > 6) {
            // Lists of more than 6 shops take half the screen height, centred: for example a
            // 2400-pixel-tall display gives a 1200-pixel dialog. The attributes are applied after
            // show().
            if (alertDialog?.window == null) {
                return
            }
            var lp: WindowManager.LayoutParams? = alertDialog?.window?.attributes
            val dm = DisplayMetrics()
            val display = mActivity.windowManager
            display.defaultDisplay.getMetrics(dm)
            val mHeight = dm.heightPixels
            lp?.height = mHeight / 2
            lp?.gravity = Gravity.CENTER
            alertDialog?.window?.attributes = lp
        }
    }

    /**
     * Switches the snapshot button to manual camera mode for shops without a device, so
     * takePhotoOrSnap then opens the camera.
     */
    private fun setSnapBtn() {
        //利用布局设置抓拍按钮
        deviceId = ""
        isSignCapture = false
        mSanpshot?.isEnabled = true
        mSanpshot?.setImageResource(R.drawable.qd_camera_sign)
    }

    /**
     * Drops the attached picture so the next sign carries none until a new one is taken.
     */
    private fun clearSnapShotPhoto() {
        picPath = ""
        picId = -1
        mSanpshotPhoto?.setImageResource(R.drawable.sign_zhuapai)
    }

    /**
     * 设置打卡按钮颜色
     *
     * @param isIn true 正常签到
     */
    private fun setWaveViewColor(isIn: Boolean, signState: Int) {
        // During the post-sign countdown the colour and title stay as they are; oldText keeps the
        // value the countdown will restore.
        if (pauseSign) return
        // In area: blue for signState 2, yellow otherwise, with the title from ApplyUtils. Field
        // work: purple, the field work title, and the picture is cleared and the retry camera
        // hidden.
        if (isIn) {
            isOutSign = false
            oldText = ApplyUtils.getSignStatus(signState, requireContext())
            mWaveViewButton?.setWaveTagType(0)
            if (signState == 2) {
                mWaveViewButton?.buttonColor = R.color.main_blue
                mWaveViewButton?.circleColor = R.color.main_blue
            } else {
                mWaveViewButton?.buttonColor = R.color.main_text_yellow_color
                mWaveViewButton?.circleColor = R.color.main_text_yellow_color
            }
        } else { //外勤
            isOutSign = true
            mWaveViewButton?.setWaveTagType(1)
            mWaveViewButton?.buttonColor = R.color.main_purple
            mWaveViewButton?.circleColor = R.color.main_purple
            oldText = getString(R.string.sign_field_work)
            showSnapFailedCamera(false)
            clearSnapShotPhoto()
        }
        tvSignTitle?.text = oldText
    }

    /**
     * 签到之后通知已签标志
     */
    override fun doSignInSuccess(snapShotAndPic: Int, signId: String) {
        // With snapShotAndPic 1, an existing snapshot (picId above 0) is posted as action 2 with
        // the device and sign id; without one, action 1 is posted, but only when the shop has a
        // snapshot device.
        if (snapShotAndPic == 1) {
            if (picId > 0) {
                //已经拍照
                EventBus.getDefault().post(SignSnapshotActionEvent(2, deviceId, signId))
            } else if (hasSignScenes){  //未拍照，且有打卡场景
                EventBus.getDefault().post(SignSnapshotActionEvent(1, deviceId, signId, null))
            }
        }
        //清除备注
        mRemarkTv?.text = ""
        // Shows the signed stamp with a short landing animation, refreshes the count and starts
        // the three-second pause run by handleMessage; the sign button stays disabled until that
        // pause ends.
        mAlready?.visibility = View.VISIBLE
        val animationType = YoYo.with(Techniques.Landing).duration(200)
        animationType.playOn(mAlready)
        presenter?.doGetSignTimesRequest(this, requireContext())
        pauseSign = true
        countTime = 3
        mSanpshotPhoto?.setImageResource(R.drawable.sign_zhuapai)
        picPath = ""
    }

    /**
     * 打卡失败的通知
     */
    override fun doSignInFailed(errorCode: String?, errorMsg: String?) {
        // A blank server message falls back to the generic failure text; the button is enabled
        // again so the user can retry.
        CommonUtils.showToast(context, if (StringUtils.isBlank(errorMsg)) getString(R.string.sign_failed_error) else errorMsg!!)
        mWaveViewButton?.isEnabled = true
    }

    /**
     * The server's answer whether leaving early is to be reminded of; shown when the rule's
     * off-duty reminder is on.
     */
    override fun doSignOutReminder(shouldShow: Boolean) {
        if (shouldShow && isEarlySignOutRemind == 1) {
            CommonUtils.showToast(context, getString(R.string.sign_out_early_remind))
        }
    }

    /**
     * 基于定位点返回附近店铺的结果
     *
     * @param state 1 请求成功  2 请求失败
     */
    override fun doGetLocationShopResult(state: Int, data: Any?) {
        // State 1 with null data is handled as state 2. State 2 changes the screen only before the
        // first successful result, so later failures keep the shops already shown.
        when (state) {
            1 -> {
                //获取附近店铺请求成功
                if (data != null) {
                    // Any successful answer ends the first-fix phase that onReceiveLocation
                    // checks.
                    isFirst = false
                    val locationShopBean = data as GetLocationShopResultBean
                    val shopList = locationShopBean.data

                    // If the selected shop is still in the new result, the list is replaced and
                    // the selection moves to that shop's new index. The early return re-adds the
                    // markers and leaves device lookup, shop label and button colour as they were.
                    if (!ListUtils.isEmpty(mShopList) && !ListUtils.isEmpty(shopList)) {
                        // is current shop is in the new shop list
                        val bool = isHasThisShop(mShopList, shopList)
                        //修改location position
                        if (bool > -1) {
                            mShopList.clear()
                            if (!ListUtils.isEmpty(shopList)) {
                                mShopList.addAll(shopList!!)
                            }
                            // Example: the selected shop at old index 1 is found at index 0 of the
                            // new list, so position becomes 0 and depId stays the same.
                            position = bool
                            if (VersionUtil.getInstance(mActivity)?.isOpretail != true) {
                                addShopMark()
                            }
                            return
                        }
                    }

                    // Otherwise the list is replaced and the first shop selected; with shops the
                    // sign is normal, without them it is field work in manual camera mode.
                    mShopList.clear()
                    if (!ListUtils.isEmpty(shopList)) {
                        mShopList.addAll(shopList!!)
                    }
                    if (!ListUtils.isEmpty(mShopList)) {
                        // OPRETAIL NOT SHOW SIGN-MARK
                        if (VersionUtil.getInstance(mActivity)?.isOpretail != true) {
                            addShopMark()
                        }
                        mShopName?.isEnabled = true
                        position = 0
                        mShopName?.text = Html.fromHtml(mShopList[position].name + "<p><u>" + mActivity.getString(R.string.change) + "</u></p>")
                        depId = mShopList[position].id
                        // Fetches the selected shop's snapshot device; the answer arrives in
                        // doGetDeviceListRequestSuccess or doGetDeviceListRequestFailed.
                        presenter?.doGetDeviceListRequest(this, depId)
                        // The button stays disabled while the post-sign countdown runs;
                        // handleMessage enables it when the countdown ends.
                        if (!pauseSign) {
                            mWaveViewButton?.isEnabled = true
                        }
                        setWaveViewColor(true, locationShopBean.signState)
                    } else {
                        setSnapBtn()
                        if (!pauseSign) {
                            mWaveViewButton?.isEnabled = true
                        }
                        mShopName?.isEnabled = false
                        mShopName?.setText(R.string.sign_shop_nearby_failed)
                        // No shop nearby: depId goes back to -1001 and the button takes the field
                        // work colour and title.
                        depId = -1001
                        setWaveViewColor(false, -1)
                    }
                } else {
                    doGetLocationShopResult(2, null)
                }

            }
            2 -> {
                //返回附近店铺失败
                if (isFirst) {
                    mShopName?.isEnabled = false
                    mShopName?.setText(R.string.shop_search_message_error)
                    depId = -1001
                    //处理wave
                    mWaveViewButton?.isEnabled = false
                    setWaveViewColor(false, -1)
                }
            }
        }
    }

    /**
     * 定位的时候给定位的地址加mark标志
     */
    private fun addShopMark() {
        // Draws a marker and a faint circle of RADIUS metres for each shop; each marker's period
        // is its index plus one, which the marker click listener maps back to mShopList. Fill and
        // stroke share one colour at alpha 20 of 255, and the stroke width is 0.
        val shopLength = mShopList.size
        for (i in 0 until shopLength) {
            val shop = mShopList[i]
            //添加定位打卡上面的文字
            mBDMap?.addOverlay(MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .title(shop.name)
                    .period(i + 1)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.annotation)))
                    .position(LatLng.CREATOR.run { LatLng(shop.latitude.toDouble(), shop.longitude.toDouble()) }))
            mBDMap?.addOverlay(CircleOptions()
                    .center(LatLng.CREATOR.run { LatLng(shop.latitude.toDouble(), shop.longitude.toDouble()) })
                    .radius(RADIUS)
                    .fillColor(Color.argb(20, 53, 168, 206))
                    .stroke(Stroke(0, Color.argb(20, 53, 168, 206))))
        }
    }

    /**
     * 判断一个圆形区域中是否包含某个目标点
     *
     * @param circleCenter 圆点
     * @param targetLatLng 需要检测的点
     * @param radius       半径
     * @return 若在圆形区域中则返回true
     */
    private fun isInArea(circleCenter: LatLng, targetLatLng: LatLng, radius: Float): Boolean {
        // Straight-line distance in metres from the map SDK; a distance exactly equal to the
        // radius counts as outside.
        val distance = DistanceUtil.getDistance(circleCenter, targetLatLng)
        return distance < radius
    }

    /**
     * request for capture picture
     */
    private fun postSignSnapShot() {
        // Starts the snapshot service for the selected shop's deviceId.
        iChildRoute?.startSnapshotService(mActivity, deviceId)
    }

    /**
     * is current shop is in the new shop list
     *
     * @param oldShopList old list
     * @param newShopList new list
     * @return position if return > -1 the current shop
     */
    private fun isHasThisShop(oldShopList: List<ShopListObj>, newShopList: List<ShopListObj>?): Int {
        // Looks up the selected shop's id in the new list and returns its index, or -1 when
        // absent. Requires a non-empty old list with a valid position and a non-null new list,
        // which doGetLocationShopResult checks first. Example: selected id 42 and new ids 7, 42
        // give 1.
        val id = oldShopList[position].id
        val size = newShopList!!.size
        for (i in 0 until size) {
            if (id == newShopList[i].id) {
                return i
            }
        }
        return -1
    }


    /***
     * 根据员工部门id获取摄像头设备
     *
     * @param responseData 包含摄像头设备对象
     */
    override fun doGetDeviceListRequestSuccess(responseData: SignDeviceSence?) {
        // A device means snapshot mode: the previous picture is dropped, the button shows the
        // spinner and a capture starts at once. No device switches to manual camera mode.
        responseData?.device?.let {
            hasSignScenes = true
            deviceId = it.id
            picId = -1
            picPath = ""
            mSanpshotPhoto?.setImageResource(R.drawable.sign_zhuapai)
            //拍照按钮不可点击
            mSanpshot?.isEnabled = false
            Glide.with(mActivity).load(R.drawable.oa_loading_gif_shalou).into(mSanpshot!!)
            //通知抓拍
            postSignSnapShot()
        } ?: run {
            hasSignScenes = false
            setSnapBtn()
        }
    }

    /**
     * 请求设备失败结果回调
     *
     * @param failureCode 错误代码
     * @param msg         错误信息
     */
    override fun doGetDeviceListRequestFailed(failureCode: String?, msg: String?) {
        // A failed device lookup is treated like a shop without a device, and the server message
        // is shown.
        hasSignScenes = false
        ToastUtil.showToast(mActivity, msg)
        deviceId = ""
        setSnapBtn()
    }


    /**
     * 签到次数统计结果回调
     *
     * @param responseData
     */
    override fun doGetSignTimesRequestSuccess(responseData: ResponseData<SignTimes>) {
        // Only status code 24577 is treated as success here; any other shows the failure message
        // from the response.
        if (responseData.statusCode == 24577) {
            responseData.responseEntity.successEntity?.run {
                // Animates the counter to the server's sign count over 800 ms.
                mSigntime?.withNumber(this.signNum.toInt())?.setDuration(800)?.start()
            }
        } else {
            ToastUtil.showToast(mActivity, responseData.responseEntity.failureMsg)
        }
    }

    /**
     * 签到次数统计结果失败回调
     *
     * @param failureCode 错误代码
     * @param msg         错误信息
     */
    override fun doGetSignTimesRequestFailed(failureCode: Int, msg: String?) {

    }

    /**
     * Posted after the health report is filled: shows the done badge and sets state 1, so
     * doSignMethod no longer stops for it. When the rule never arrived, only the badge changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(update: HealthUpEvent?) {
        healthClick?.visibility = View.VISIBLE
        healthUploadFl?.setBackground(resources.getDrawable(R.drawable.circle_helth_report_done))
        healthTv?.setText(R.string.health_state_done)
        healthTv?.setTextColor(resources.getColor(R.color.color_1CBB61))
        healthStateBean?.state = 1  //设置成1
    }

    /**
     * 通知服务的抓拍事件
     *
     * @param event 抓拍状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SignServiceActionEvent?) {
        // Snapshot events count only when the shop has a device and the position is inside a
        // shop's area. Action 0 marks a capture in progress; 1 stores and shows the snapshot,
        // where a non-numeric id gives picId -1; 2 reports failure. After 1 or 2 the button allows
        // a new capture and the retry camera appears.
        if (event != null && hasSignScenes && !isOutSign) {
            when (event.actionType) {
                0 -> {
                    isSnapShotting = true
                    mSanpshot?.isEnabled = false
                    Glide.with(mActivity).load(R.drawable.oa_loading_gif_shalou).into(mSanpshot!!)
                }
                1 -> {
                    isSnapShotting = false
                    val shakeCheckEntity = event.shakeCheckEntity
                    picId = shakeCheckEntity?.id?.toIntOrNull() ?: -1
                    picPath = shakeCheckEntity?.url ?: ""
                    GlideUtils.createRoundo(mActivity, picPath, R.drawable.sign_zhuapai, mSanpshotPhoto)
                    mSanpshot?.isEnabled = true
                    mSanpshot?.setImageResource(R.drawable.qd_cczp)
                    mSanpshotPhoto?.isClickable = true
                    isSignCapture = true
                    mCameraBtn?.visibility = View.VISIBLE
                }
                2 -> {
                    isSnapShotting = false
                    ToastUtil.showToast(mActivity, R.string.sign_capture_failed, Toast.LENGTH_LONG)
                    mSanpshot?.isEnabled = true
                    mSanpshot?.setImageResource(R.drawable.qd_cczp)
                    isSignCapture = true
                    mCameraBtn?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 抓拍失败是否可以拍照
     *
     * @param isShow true:show false:gone
     */
    private fun showSnapFailedCamera(isShow: Boolean) {
        // Hidden on a shop change and for field work; the snapshot events show the button directly
        // instead of calling this.
        if (isShow) {
            mCameraBtn?.visibility = View.VISIBLE
        } else {
            mCameraBtn?.visibility = View.GONE
        }

    }

    /**
     * 获取我的考勤组结果
     *
     * @param attendanceGroupDetailBean
     */
    override fun getMyShiftGroupResult(attendanceGroupDetailBean: AttendanceGroupDetailBean?) {
        // A null group or a blank group name hides the rules link and shows the placeholder text.
        KLog.i(TAG, "getMyShiftGroupResult: $attendanceGroupDetailBean")
        this.attendanceGroupDetailBean = attendanceGroupDetailBean
        if (attendanceGroupDetailBean != null) {
            if (StringUtils.isBlank(attendanceGroupDetailBean.groupName)) {
                tvViewRule.visibility = View.GONE // 设置查看规则隐藏
                attendanceTv?.setText(getString(R.string.problem_operate_content_nothing))
            } else {
                attendanceTv?.setText(attendanceGroupDetailBean.groupName)
            }
        } else {
            tvViewRule.visibility = View.GONE // 设置查看规则隐藏
            attendanceTv?.setText(getString(R.string.problem_operate_content_nothing))
        }
    }

    /**
     * 获取健康检测结果
     *
     * @param healthBean null-网络异常 state 0-功能隐藏 1-已填写 2-未填写
     */
    override fun getTrainingQuestionnaireRule(healthBean: HealthStateBean?) {
        // The bean is stored even when null, which doSignMethod reads as no health requirement.
        // State 1 and 2 show the badge in done or undone style, 0 hides it, and any other state
        // leaves it unchanged.
        healthStateBean = healthBean
        if (healthBean == null) {
            Log.i("---------net error", "error")   //网络异常等
        } else {
            KLog.i(TAG, "健康上报status:"+healthBean.state)
            when (healthBean.state) {
                1 -> {   //已填写
                    healthClick?.visibility = View.VISIBLE
                    healthUploadFl?.setBackground(resources.getDrawable(R.drawable.circle_helth_report_done))
                    healthTv?.setText(R.string.health_state_done)
                    healthTv?.setTextColor(resources.getColor(R.color.color_1CBB61))
                }
                2 -> {  //未填写
                    healthClick?.visibility = View.VISIBLE
                    healthUploadFl?.setBackground(resources.getDrawable(R.drawable.circle_helth_report_undone))
                    healthTv?.setText(R.string.health_state_undone)
                    healthTv?.setTextColor(resources.getColor(R.color.color_cc000000))
                }
                0 -> {   //功能隐藏
                    healthClick?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 检查定位服务与定位权限
     */
    fun checkLocation() {
        //检查GPS
        if (!LocationUtils.isLocServiceEnable(mActivity)) {
            // With location service off only the GPS dialog is shown and no location client is
            // created here.
            LocationUtils.initTipNotOpenGpsDialog(requireActivity())
        } else {
            val permStr = getString(R.string.request_access)
            val permContent = getString(R.string.access_location_name)
            val permFuns = getString(R.string.request_access_location_reason)
            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                    activity, permStr, permFuns, permContent, "LOCATION",
                    object : PermissionUtil.PermissionRequestSuccessDialogListener {
                        override fun permissionRequestSuccess(permissionName: String?) {
                            //初始化定位器部分
                            if (mBDLocationClient == null) {
                                // The client is made once and reused; the options are rebuilt and
                                // the listener registered again on each grant.
                                mBDLocationClient = LocationClient(context)//声明LocationClient类
                            }
                            mLocationOption = LocationClientOption()//初始化参数设置类
                            // Fixes are in gcj02 coordinates, the same values later passed to shop
                            // lookups and sign requests.
                            mLocationOption?.coorType = "gcj02"//定位使用的坐标系统
                            mLocationOption?.openGps = true//设置打开GPS
                            mLocationOption?.setIsNeedAddress(true)//需要地址信息
                            mLocationOption?.setIsNeedLocationDescribe(true)//显示地址描述
                            mLocationOption?.setEnableSimulateGps(false)//不允许模拟GPS
                            mLocationOption?.setIsNeedLocationPoiList(true)//显示Poi中心数据
                            //设置定位模式为高精度
                            mLocationOption?.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
                            // Repeating fixes every 4000 ms drive onReceiveLocation, which skips
                            // positions that have not changed.
                            mLocationOption?.setScanSpan(4000) //设置发起定位请求的间隔时间为4000ms
                            mBDLocationClient?.registerLocationListener(this@SignBDMapFragment)
                            mBDLocationClient?.setLocOption(mLocationOption)
                            mBDLocationClient?.start()
                        }

                        override fun permissionRequestCancel() {
                            mShopName?.isEnabled = false
                            mShopName?.setText(R.string.you_prohibit_open_positioning)
                        }

                        // Saves the refused permission as JSON in preferences under its permission
                        // type; status 1 also shows a toast.
                        override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                            val typeName = permissionEntity?.permissionType
                            val jsonStr = JsonUtil.objectToJson(permissionEntity)
                            val sharedPreferences = SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")
                            sharedPreferences?.setParam(activity, typeName, jsonStr)
                            mShopName?.isEnabled = false
                            mShopName?.setText(R.string.you_prohibit_open_positioning)

                            if (permissionEntity != null && 1 == permissionEntity.permissionStatus) {
                                CommonUtils.showToast(activity, getString(R.string.you_prohibit_open_positioning))
                                mShopName?.isEnabled = false
                                mShopName?.setText(R.string.you_prohibit_open_positioning)
                            }
                        }
                    }, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        }
    }

}
