/*
 * Lets the user choose a shop location on one of two maps, picked by the "map_name" extra: 0 runs
 * the AMap view with its own location client and a presenter POI search, and 2 runs a Google
 * MapView with Geocoder and the Places API. On either map, a camera move that comes to rest starts
 * a search around the map centre. On AMap, onCameraChangeFinish hands the centre to the presenter,
 * which answers through searchSucc or searchFail. On Google, the camera-idle listener
 * reverse-geocodes the centre, and the address observer then runs a nearby Places search. Each
 * result set goes through initListView, which selects row 0. The commit menu item either sends the
 * choice to the presenter (answered by setAddressSuc or setAddressFail) or returns it to the
 * caller at once.
 */
package activity

import android.Manifest
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.AdapterView.OnItemClickListener
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.CircularBounds
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.api.net.SearchByTextRequest
import com.google.android.libraries.places.api.net.SearchNearbyRequest
import com.dallalix.teldatro.databinding.ActivityLocsearchBinding
import com.dallalix.teldatro.ui.adapter.AddressGListViewAdapter
import com.dallalix.teldatro.ui.adapter.AddressListViewAdapter
import com.dallalix.teldatro.ui.callback.ISearchListener
import com.dallalix.teldatro.widgets.SearchPopWindow
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.helper.GeoLocationHelper
import com.teldatro.im.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LocationUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.log.InternalLogRepository
import com.teldatro.utils.log.LogLevel
import com.teldatro.utils.log.LogType
import com.socks.library.KLog
import com.lorletia.business.data.modle.ExitEvent
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import presenters.ShopPositionPresenter
import presenters.viewinterface.LocationView

/**
 * Acts as its own listener for both map stacks. AMap calls activate/deactivate through
 * LocationSource and delivers fixes through onLocationChanged and camera stops through
 * onCameraChangeFinish. Google delivers the map through onMapReady.
 */
class ShopPositionActivity : ToolbarMvpActivity<LocationView, ShopPositionPresenter>(), LocationView, LocationSource, AMapLocationListener, AMap.OnCameraChangeListener, OnMapReadyCallback {

    private val TAG = "ShopPositionActivity" //log tag

    private lateinit var binding: ActivityLocsearchBinding
    /**
     * binding is lateinit, so every other member that touches a view needs this to have run first.
     */
    override fun provideViewBindingView(): View {
        binding = ActivityLocsearchBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Set by a list-row click. Passed to the AMap search and read by searchGMapNearBy to move the
     * chosen place to the front. Every search path clears it afterwards.
     */
    var isSelect = false  //是否选中某一项了

    /**
     * Latest device position on the Google path, taken from the fused provider or a
     * LocationChangeEvent. It centres the my-location button and the text search, and a Google
     * text search does nothing while it is null.
     */
    private var gLatLng: LatLng? = null

    private var gMap: GoogleMap? = null

    /**
     * Created only when mapType is 2; geocodingGMap does nothing through it while it is null.
     */
    var geocoder: Geocoder? = null

    /**
     * Turned true only by the Google map-loaded callback. It stops the render watchdog from
     * retrying and from being re-armed in onResume.
     */
    private var isMapContentLoaded = false
    /**
     * Zoom used for every camera move except list-row clicks, which zoom to 18.
     */
    private var mZoom = 17f  //地图缩放比例

    private var mAmap: AMap? = null
    /**
     * Placed by screen pixels, so it stays at a fixed screen spot while the map slides under it.
     * It is non-null only if mAmap was already set when onCreate reached addMarker.
     */
    private var mAker: Marker? = null //中间标记

    /**
     * Given by AMap in activate and cleared in deactivate; onLocationChanged ignores every fix
     * while it is null.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Built lazily in activate once permission is granted, and destroyed and nulled in deactivate,
     * so the next activate builds a fresh one.
     */
    private var mlocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null

    /**
     * On AMap, joined from the parts of the location fix. On Google, it is seeded from the stored
     * shop address and then replaced by the last line of the first geocoded address. It becomes
     * the marker title and the address of the inserted shop row.
     */
    private var mAddress: String? = null  //地址
    /**
     * Position of the Google marker; the address observer builds the marker and nearby search from
     * it.
     */
    private var mMarkLatLng: LatLng? = null
    private var mPoiName: String? = null  //定位
    /**
     * Updated in place, never replaced, by camera stops and location fixes, and passed to the
     * presenter as the search centre.
     */
    private var mLatLon = LatLonPoint(0.0, 0.0) //优化poi搜索

    private var aMapLocationData: AMapLocation? = null //定位回执

    /**
     * On AMap this is what the commit and setAddressSuc read; the list, a search result or a
     * location fix can set it.
     */
    private var mPoiItem: PoiItemV2? = null //选中的poi


    /**
     * Rows of the AMap list, replaced wholesale by each search result or popup selection.
     */
    private var mPoiItems: MutableList<PoiItemV2>? = ArrayList()

    private var mSearchPopWindow: SearchPopWindow? = null //搜索页面
    /**
     * Only one of the two adapters is created, matching mapType in initViews.
     */
    private var mListAdapter: AddressListViewAdapter? = null
    private var gAddressListAdapter: AddressGListViewAdapter? = null
    /**
     * Filled in onCreate with the real display size; mWidth and mHeight come from it.
     */
    private val mDisMtr = DisplayMetrics()

    /**
     * Selected Google place. The commit check, the returned extras and the selected-first
     * reordering in searchGMapNearBy all read it.
     */
    private var mPlace: Place? = null

    /**
     * Only mWidth / 2 and mHeight / 4 - 50dp are used from these two, as the marker's resting
     * pixel position.
     */
    private var mWidth: Int = 0 //屏幕宽度
    private var mHeight: Int = 0 //屏幕高度

    /**
     * Read from the "DATA" extra. It also names the extra row that searchGMapNearBy puts at the
     * top of the Google list.
     */
    var shopName: String = "" // 门店名称

    /**
     * Parcel from the "data" extra. Non-blank latitude and longitude mean the shop already has a
     * position, and several paths then leave the camera alone.
     */
    var mShopState: ShopStatus? = null
    /**
     * Taken from "id"; an id of 0 falls back to the parcel's id, and the result is sent with
     * setAddress.
     */
    private var shopId: Int? = null //门店id

    /**
     * 0 selects AMap and 2 selects Google. Every lifecycle branch checks only these two values, so
     * any other value drives neither MapView.
     */
    private var mapType = 0

    override fun initPresenter(): ShopPositionPresenter {
        // Receives shopName as it stands at this call; onCreate sets it before super.onCreate so
        // the value is already read by then.
        return ShopPositionPresenter(mContext, shopName)
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {

    }

    /**
     * Runs after every camera stop, including moves the code makes itself. mNeedSearch is false
     * after a popup pick, so the animated move to that pick does not start a search that would
     * replace the picked list. isSelect is passed and then cleared, so only the first stop after a
     * row click counts as a selection.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        if (cameraPosition != null) {
            mLatLon.latitude = cameraPosition.target.latitude
            mLatLon.longitude = cameraPosition.target.longitude
            if (mNeedSearch) {
                binding.actitySignStateview.showLoading()
                mPresent?.doSearchQuery(keyWord, "", mLatLon, isSelect)
                isSelect = false
            }
            if (mAker != null)
                dropInto()
        }
    }

    /**
     * Bounces the centre marker down 50 px onto its resting y over 2 s after a 300 ms delay,
     * keeping x at the screen centre. Example: with mHeight 2400 and 50dp as 150 px, y runs from
     * 400 to 450.
     */
    private fun dropInto() {
        //标记加载动画
        var animator = ValueAnimator.ofObject(IntEvaluator(), mHeight / 4 - DensityUtils.dp2px(50f) - 50, mHeight / 4 - DensityUtils.dp2px(50f))
        animator.addUpdateListener {

            mAker?.setPositionByPixels(mWidth / 2, it.animatedValue as Int)

        }
        animator.interpolator = BounceInterpolator()
        animator.duration = 2000
        animator.startDelay = 300
        animator.start()
    }

    /**
     * A showing popup gets the same list. The first row becomes the selection, and the list is
     * refreshed only when results exist; initListView reads element 0.
     */
    override fun searchSucc(mPoiItems: List<PoiItemV2>) {
        if (mSearchPopWindow != null && mSearchPopWindow!!.isShowing)
            mSearchPopWindow?.setList(mPoiItems)

        this.mPoiItems = mPoiItems as MutableList<PoiItemV2>

        if (mPoiItems.isNotEmpty()) {

            mPoiItem = mPoiItems[0]

            initListView()
        }
    }

    /**
     * Replaces the loading view started in onCameraChangeFinish with the empty-result message.
     */
    override fun searchFail() {

        //显示加载空的提示信息
        binding.actitySignStateview.showEmptyWithMsg(getString(R.string.no_result))
    }

    /**
     * AMap calls this, and onDestroy calls it too on the AMap path. It also tears down the shared
     * GeoLocationHelper instance.
     */
    override fun deactivate() {
        mListener = null
        if (this.mlocationClient != null) {

            this.mlocationClient!!.stopLocation()
            this.mlocationClient!!.onDestroy()
        }

        this.mlocationClient = null

        val helper = GeoLocationHelper.getInstance(this)
        helper?.onDestroy()
    }

    override fun onDestroy() {
        // The Google watchdog is cancelled before the view is destroyed, so a pending retry cannot
        // reach a destroyed MapView.
        if (mapType == 2) {
            cancelMapRenderWatchdog()
            binding.mapView2.onDestroy()
        } else if (mapType == 0) {
            binding.mapView.onDestroy()
            deactivate()
        }
        super.onDestroy()
    }

    /**
     * The listener is stored before the permission request, so a fix that arrives later is
     * accepted. The client is built only once while it is non-null and is set to a single,
     * uncached, battery-saving fix that includes the address.
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
        mListener = onLocationChangedListener
        performCodeWithPermission(getString(R.string.request_access_location), object: BaseActivity.PermissionCallback{
            override fun hasPermission() {
                if (mlocationClient == null) {

                    mlocationClient = AMapLocationClient(this@ShopPositionActivity.mContext)

                    mLocationOption = AMapLocationClientOption()
                    mLocationOption!!.isNeedAddress = true
                    mLocationOption!!.isOnceLocation = true
                    mlocationClient!!.setLocationListener(this@ShopPositionActivity)

                    //关闭缓存机制
                    mLocationOption!!.isLocationCacheEnable = false

                    //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
                    mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving

                    //设置定位参数
                    mlocationClient!!.setLocationOption(mLocationOption)

                    // With stored shop coordinates no fix is requested here; the camera goes to
                    // the stored point instead, and a fix starts only when the re-locate button is
                    // tapped.
                    if (TextUtils.isEmpty(mShopState?.latitude) || TextUtils.isEmpty(mShopState?.longitude)) {

                        mlocationClient?.startLocation()
                    }
                }
            }

            override fun noPermission() {
                ToastUtil.showToast(this@ShopPositionActivity,getString(R.string.you_prohibit_open_positioning))
            }

        }, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)

    }

    /**
     * errorCode 0 marks a successful fix. The camera animation it triggers ends in
     * onCameraChangeFinish, which runs the nearby search around the fix.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {

        if (mListener != null && aMapLocation != null) {
            if (aMapLocation.errorCode == 0) {
                mLatLon.latitude = aMapLocation.latitude
                mLatLon.longitude = aMapLocation.longitude

                aMapLocationData = aMapLocation

                // A PoiItemV2 is built from the fix only when nothing is selected yet. The lines
                // below still overwrite adName, cityName and adCode on whatever item is selected.
                if (mPoiItem == null) {
                    mPoiItem = PoiItemV2(null, LatLonPoint(aMapLocation.latitude, aMapLocation.longitude), aMapLocation.poiName, aMapLocation.street)
                }
                mPoiItem?.adName = aMapLocation.street
                mPoiItem?.cityName = aMapLocation.city
                mPoiItem?.adCode = aMapLocation.adCode

                if (mAmap != null) {
                    mAmap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(com.amap.api.maps.model.LatLng(aMapLocationData!!.latitude, aMapLocationData!!.longitude), mZoom.toFloat()))
                }

                mPoiName = aMapLocationData!!.poiName
                mAddress = aMapLocationData?.province + aMapLocationData?.city + aMapLocationData?.district + aMapLocationData?.street + aMapLocationData?.streetNum

                mLatLon.latitude = aMapLocationData?.latitude!!
                mLatLon.longitude = aMapLocationData?.longitude!!
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                KLog.e(TAG, "location fail," + aMapLocation.errorCode + ": " + aMapLocation.errorInfo)
            }
        }
    }
    /**
     * SHOP_LOCATION commits through the presenter; any other value returns the choice directly to
     * the caller.
     */
    private var locationType = NORMAL_ADDRESS  //地址类型

    override fun onCreate(savedInstanceState: Bundle?) {
        // Real metrics give the full display size, including system bars, which the pixel-placed
        // marker is measured against.
        this.windowManager.defaultDisplay.getRealMetrics(mDisMtr)
        //正中间的位置
        mWidth = mDisMtr.widthPixels
        mHeight = mDisMtr.heightPixels
        locationType = intent.getIntExtra("type", NORMAL_ADDRESS)

        val shopStatus = intent.getParcelableExtra<ShopStatus>("data")
        mShopState = shopStatus

        try {
            shopName = intent.getStringExtra("DATA") ?: ""
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        // getIntExtra returns 0 when "id" is absent, which triggers the fallback to the parcel id.
        shopId = intent.getIntExtra("id", 0)
        if (shopId == 0) shopId = this.mShopState?.id
        // 传入 mapType, 0 高德, 2 Google
        mapType = intent.getIntExtra("map_name", 0)
        // The extras above are read before this call, so anything that runs during base creation
        // already sees mapType, shopName and mShopState.
        super.onCreate(savedInstanceState)
        if (mapType == 0) {
            // A MapView must receive onCreate before it is used. Every later lifecycle callback
            // forwards only to the view that matches mapType.
            binding.mapView.onCreate(savedInstanceState)
            // The anchor 0.5, 0.5 centres the icon on the pixel point, so the icon's centre marks
            // the chosen spot.
            mAker = mAmap?.addMarker(MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.sign_location_setting))))
            mAker?.setPositionByPixels(mWidth / 2, mHeight / 4 - DensityUtils.dp2px(50f))
            // Editing an existing shop: the camera moves to the stored coordinates over 100 ms.
            // The resulting camera stop searches around that point.
            if (!TextUtils.isEmpty(mShopState?.latitude) && !TextUtils.isEmpty(mShopState?.longitude)) {
                mAker?.setPositionByPixels(mWidth / 2, mHeight / 4 - DensityUtils.dp2px(50f))
                if (mAmap != null) {
                    mAmap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(com.amap.api.maps.model.LatLng(mShopState?.latitude!!.toDouble(), mShopState?.longitude!!.toDouble()), mZoom.toFloat()),100,null)
                }
            }

        } else if (mapType == 2) {
            // The AMap view is hidden and the Google view shown. The AMap client is never built on
            // this path.
            binding.mapView.visibility = View.GONE
            val locale = Locale.getDefault()
            geocoder = Geocoder(this, locale)
            binding.mapView2.onCreate(savedInstanceState)
            mAddress = mShopState?.address
            binding.mapView2.visibility = View.VISIBLE
            initGoogleMap()
        }
    }

    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    private var placeClient: PlacesClient? = null

    /**
     * 初始化 Google Map and Google Place API.
     */
    private fun initGoogleMap() {
        // Places is initialised once per process and the client is reused if it already exists.
        // The loaded flag is reset and the watchdog armed together with getMapAsync, so a map that
        // never draws gets one retry.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(
                applicationContext, getString(
                    com.dallalix.teldatro.R.string.google_maps_key
                )
            )
        }
        placeClient = placeClient ?: Places.createClient(this)

        isMapContentLoaded = false
        binding.mapView2.getMapAsync(this)
        scheduleMapRenderWatchdog()
    }

    /**
     * Allows a single retry; the map-loaded callback resets it to 0.
     */
    private var mapRenderRetryCount = 0
    private val mapRenderWatchdogMs = 6_000L
    /**
     * Bound to the main looper, so the watchdog runs on the UI thread next to the MapView.
     */
    private val mapWatchdogHandler = Handler(Looper.getMainLooper())

    // 若超过6s未渲染成功，进行一次重试
    private val mapRenderWatchdogRunnable = Runnable {
        // Does nothing once the activity is finishing or destroyed, or the map has drawn. Example:
        // armed at 0 s, it retries getMapAsync at 6 s with the count now 1, and at 12 s it only
        // logs.
        if (isFinishing || isDestroyed || isMapContentLoaded) return@Runnable
        if (mapRenderRetryCount >= 1) {
            KLog.w(TAG, "Map render watchdog timeout, skip retry")
            return@Runnable
        }
        mapRenderRetryCount++
        KLog.w(TAG, "Map render watchdog timeout, retry getMapAsync once")
        binding.mapView2.getMapAsync(this)
        scheduleMapRenderWatchdog()
    }

    private fun scheduleMapRenderWatchdog() {
        // Removing first keeps at most one watchdog pending, however often it is rescheduled.
        mapWatchdogHandler.removeCallbacks(mapRenderWatchdogRunnable)
        mapWatchdogHandler.postDelayed(mapRenderWatchdogRunnable, mapRenderWatchdogMs)
    }

    private fun cancelMapRenderWatchdog() {
        mapWatchdogHandler.removeCallbacks(mapRenderWatchdogRunnable)
    }

    /**
     * google maps geocoding res
     */
    private val addressesLiveData = MutableLiveData<List<Address>>()

    /**
     * cache from searchNearby
     */
    private var gPlaceList: MutableList<Place> = ArrayList()

    /**
     * 标识是否真正进入门店地址设置入口
     * 前置LatLng不为空
     */
    private var isFirstIn = true

    /**
     * Keys are the full double text "lat,lng", so only an identical centre reuses an entry. The
     * concurrent map allows geocoder callbacks and main-thread reads to touch it together.
     */
    private val geocodeCache = ConcurrentHashMap<String, List<Address>>()

    /**
     * Cleared by a map drag and by the re-locate button, and sent as the keyword of camera-stop
     * searches.
     */
    var keyWord = ""  //搜多关键字

    /**
     * Runs only from the granted-permission callback in onMapReady. Each camera idle clears the
     * map, draws the centre marker and reverse-geocodes the centre. The observer then records the
     * address, adds a titled marker and searches nearby.
     */
    @SuppressLint("MissingPermission")
    private fun configGMap() {

        // Observer
        addressesLiveData.observe(this) {
            if (it.isNotEmpty()) {
                mAddress = it[0].getAddressLine(it[0].maxAddressLineIndex)
                KLog.i(TAG, "mAddress=${mAddress}")
                mMarkLatLng?.let { ll ->
                    addGMarker(ll)
                    searchGMapNearBy(ll)
                }
            }
        }

        val uiSettings = gMap?.uiSettings
        uiSettings?.apply {
            isMyLocationButtonEnabled = true
            isCompassEnabled = true
            isMapToolbarEnabled = true
            isZoomGesturesEnabled = true
            gMap?.isMyLocationEnabled = true
        }
        // Returning false lets the map's default my-location behaviour run after this camera move.
        gMap?.setOnMyLocationButtonClickListener {
            gLatLng?.let { latLng ->
                gMap?.animateCamera(
                    com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        mZoom
                    )
                )
            }
            mMarkLatLng = gLatLng
            false
        }
        // clear() removes every earlier marker, so only the new centre marker and the one the
        // observer adds stay.
        gMap?.setOnCameraIdleListener {
            val centerLatLng = gMap?.cameraPosition?.target
            centerLatLng?.let { latLng ->
                gMap?.clear()
                val options = com.google.android.gms.maps.model.MarkerOptions()
                options.position(latLng)
                options.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.sign_location_setting))
                options.draggable(true)
                options.anchor(0.5f, 0.5f)
                options.zIndex(1.0f)
                options.visible(true)
                gMap?.addMarker(options)
                mMarkLatLng = latLng
                geocodingGMap(latLng)
            }
        }

        // The last known location is used once at start-up. A stored non-zero shop latitude keeps
        // the camera where onMapReady put it. A null location leads to the helper's
        // location-service check instead.
        fusedLocationProviderClient?.lastLocation?.addOnCompleteListener {
            if (it.isSuccessful) {
                val location = it.result
                if (location != null) {
                    // Logic to handle location object
                    gLatLng = LatLng(location.latitude, location.longitude)
                    // 已有门店位置时不移动
                    if (!StringUtils.isBlank(mShopState?.latitude) && mShopState?.latitude?.toDouble() != 0.0) {
                        return@addOnCompleteListener
                    }
                    mMarkLatLng = gLatLng
                    geocodingGMap(gLatLng!!)
                    // 移动地图
                    gMap?.moveCamera(
                        com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                            gLatLng!!,
                            mZoom
                        )
                    )
                } else {
                    val helper = GeoLocationHelper.getInstance(this)
                    helper?.checkLocationService()
                }
            }
        }
    }

    /**
     * Runs for the first getMapAsync and for a watchdog retry alike. The stored shop position is
     * applied before the service and permission checks, so the camera goes there even if those
     * checks stop the setup.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        gMap = googleMap
        isMapContentLoaded = false
        googleMap.setOnMapLoadedCallback {
            isMapContentLoaded = true
            mapRenderRetryCount = 0
            cancelMapRenderWatchdog()
            KLog.d(TAG, "GoogleMap content loaded")
        }
        // 编辑状态下，优先设置显示前置经纬度位置
        if (!TextUtils.isEmpty(mShopState?.latitude) && !TextUtils.isEmpty(mShopState?.longitude)) {
            val latitude = mShopState?.latitude!!.toDouble()
            val longitude = mShopState?.longitude!!.toDouble()
            val preLatLng = LatLng(latitude, longitude)
            gMap?.moveCamera(
                com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                    preLatLng,
                    mZoom
                )
            )
        }
        // 检查是否开启定位服务
        if (!LocationUtils.isLocServiceEnable(this)) {
            LocationUtils.initTipNotOpenGpsDialog(this)
            return
        }
        // 申请定位权限
        performCodeWithPermission(
            getString(R.string.request_access_location),
            object : BaseActivity.PermissionCallback {
                override fun hasPermission() {
                    configGMap()
                }

                override fun noPermission() {
                    ToastUtil.showToast(
                        this@ShopPositionActivity,
                        getString(R.string.you_prohibit_open_positioning)
                    )
                }
            },
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    private fun geocodingGMap(lng: LatLng) {
        // Example: a centre at 31.2, 121.5 gives the key "31.2,121.5".
        val key = "${lng.latitude},${lng.longitude}"
        if (geocodeCache.containsKey(key)) {
            addressesLiveData.postValue(geocodeCache[key])
            return
        }

        // From API 33 the geocoder answers through a listener, which both posts and caches,
        // including an empty list. Older versions return the list directly, and an IOException is
        // only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder?.getFromLocation(
                lng.latitude,
                lng.longitude,
                1,
                object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        addressesLiveData.postValue(addresses)
                        geocodeCache[key] = addresses
                    }
                }
            )
        } else {
            try {
                val fromLocation = geocoder?.getFromLocation(lng.latitude, lng.longitude, 1)
                fromLocation?.let {
                    geocodeCache[key] = it
                    addressesLiveData.postValue(it)
                }
            } catch (e: IOException) {
                KLog.e(TAG, "geocode fail: ${e.message}")
            }
        }
    }

    /**
     * Also records the position as mMarkLatLng. It adds a marker without clearing, and is called
     * only from the address observer, which runs after the camera-idle clear.
     */
    private fun addGMarker(lng: LatLng) {
        val options = com.google.android.gms.maps.model.MarkerOptions()
        mMarkLatLng = lng
        options.position(lng)
        options.title(mAddress)
        options.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.sign_location_setting))
        options.draggable(true)
        options.anchor(0.5f, 0.5f)
        options.zIndex(1.0f)
        options.visible(true)
        gMap?.addMarker(options)
    }

    /**
     * 查找附近
     */
    private fun searchGMapNearBy(lng: LatLng) {
        // Use the builder to create a SearchNearbyRequest.
        val locationRestriction = CircularBounds.newInstance(lng, 1000.0)
        val placeFields = listOf(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
        val request: SearchNearbyRequest = SearchNearbyRequest
            .builder(locationRestriction, placeFields)
            .setMaxResultCount(20)
            .build()


        // Call searchNearby and handle the response.
        placeClient?.searchNearby(request)?.addOnSuccessListener { response ->
            gPlaceList.clear()
            val originalPlace = response.places
            gPlaceList.addAll(originalPlace)
            KLog.d(TAG, "originalPlace: ${response.places}")
            // An empty result skips every insertion; initListView then leaves the previous rows on
            // screen.
            if (gPlaceList.size > 0) {
                if (isSelect) {
                    // 如果选中了其他项，将结果重新排序, 将选中的搜索项放到第一
                    val count = gPlaceList.indexOfFirst { it.name == mPlace?.name }
                    if (count != -1 && count != 0) {
                        val selected = gPlaceList[count]
                        gPlaceList.remove(selected)
                        gPlaceList.add(0, selected)
                    }
                } else {
                    if (isFirstIn) {
                        // The stored shop is inserted only if shopName and the stored latitude are
                        // both non-blank. It is added on top of the nearby places, with its stored
                        // address.
                        if (!StringUtils.isBlank(shopName) && !StringUtils.isBlank(mShopState?.latitude)) {
                            // 如果shopName不为空，将门店位置插入到列表第一项
                            val place = Place.builder()
                                .setName(shopName)
                                .setLatLng(
                                    LatLng(
                                        mShopState?.latitude!!.toDouble(),
                                        mShopState?.longitude!!.toDouble()
                                    )
                                )
                                .setAddress(mShopState?.address)
                                .build()
                            gPlaceList.add(0, place)
                        }
                        isFirstIn = false
                    } else {
                        // After the first pass the top row is the map centre, named shopName and
                        // carrying the geocoded mAddress.
                        if (!StringUtils.isBlank(shopName)) {
                            // 如果shopName不为空，将当前位置插入到列表第一项
                            val place = Place.builder()
                                .setName(shopName)
                                .setLatLng(lng)
                                .setAddress(mAddress)
                                .build()
                            gPlaceList.add(0, place)
                        }
                    }

                }
            }
            isSelect = false
            initListView()
        }?.addOnFailureListener { exception: Exception ->
            logRepository?.write(LogLevel.ERROR, "${exception.message}", LogType.GENERAL)
            KLog.d(TAG, "Place not found: ${exception.message}")
        }?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val response = task.result
                KLog.d(TAG, "Place found: $response")
            } else {
                logRepository?.write(LogLevel.ERROR, "${task.exception?.message}", LogType.GENERAL)
                KLog.d(TAG, "Place not found: ${task.exception}")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LocationChangeEvent?) {
        if (isDestroyed) return
        event?.defLocation?.let {
            // update local
            val lat = it.latitude.toDouble()
            val lng = it.longitude.toDouble()
            gLatLng = LatLng(lat, lng)
            // 已有门店位置时不移动
            if (!StringUtils.isBlank(mShopState?.latitude) && mShopState?.latitude?.toDouble() != 0.0) {
                return
            }
            mMarkLatLng = gLatLng
            geocodingGMap(gLatLng!!)
        }
    }

    override fun onResume() {
        super.onResume()
        if (mapType == 2) {
            binding.mapView2.onResume()
            // onPause cancels the watchdog, so it is re-armed here while the map has still not
            // drawn.
            if (!isMapContentLoaded) {
                scheduleMapRenderWatchdog()
            }
        } else if (mapType == 0) {
            binding.mapView.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mapType == 2) {
            // Cancelled so that no retry fires while the activity is paused.
            cancelMapRenderWatchdog()
            binding.mapView2.onPause()
        } else if (mapType == 0) {
            binding.mapView.onPause()
        }
    }

    override fun onStart() {
        super.onStart()
        // Only the Google MapView is given onStart and onStop.
        if (mapType == 2) {
            binding.mapView2.onStart()
        }
    }

    override fun onStop() {
        if (mapType == 2) {
            binding.mapView2.onStop()
        }
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (mapType == 2) {
            binding.mapView2.onSaveInstanceState(outState)
        } else if (mapType == 0) {
            binding.mapView.onSaveInstanceState(outState)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()

        if (mapType == 2) {
            binding.mapView2.onLowMemory()
        } else if (mapType == 0) {
            binding.mapView.onLowMemory()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)

        // Returning true makes the inflated menu, with its commit and search items, show.
        return true
    }

    override fun onClick(v: View?) {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.action_commit -> {
                //点击了确定按钮

                if (mPoiItem?.latLonPoint != null || mPlace?.latLng != null) {
                    //获取名字和地址
                    if (locationType == SHOP_LOCATION) {
                        //修改门店地址
                        startDialog(getString(R.string.dialog_wait_message))
                        // The outcome arrives in setAddressSuc or setAddressFail, which close the
                        // dialog opened above.
                        mPresent?.setAddress(shopId, mPoiItem, mPlace)
                    } else {
                        //注册  详细门店地址选取完毕
                        if (mapType == 0) {
                            val intent = Intent()
                            val bundle = Bundle()
                            var enterMessage: String? = null
                            // Result text priority is snippet plus title, then adName, then
                            // cityName; if all three are empty, "result" is null.
                            if (mPoiItem?.snippet != null && mPoiItem!!.snippet.isNotEmpty()) {
                                enterMessage = mPoiItem?.snippet + mPoiItem?.title
                            } else if (mPoiItem?.adName != null && mPoiItem!!.adName.isNotEmpty()) {
                                enterMessage = mPoiItem?.adName
                            } else if (mPoiItem?.cityName != null && mPoiItem!!.cityName.isNotEmpty()) {
                                enterMessage = mPoiItem?.cityName
                            }

                            //返回结果成功
                            bundle.putString("result", enterMessage)
                            bundle.putString("location", mPoiItem?.adCode)
                            bundle.putString("locationName", mPoiItem?.adName)
                            // toString on a null latitude gives the text "null", so the caller
                            // receives that string rather than a missing extra.
                            bundle.putString("latitude", mPoiItem?.latLonPoint?.latitude.toString())
                            bundle.putString("longitude", mPoiItem?.latLonPoint?.longitude.toString())

                            //这里要添加精确到区县的code
                            bundle.putString("locationCode", mPoiItem?.adCode)
                            KLog.i(
                                TAG,
                                "locationCode provinceCode:${mPoiItem?.provinceCode},cityCode:${mPoiItem?.cityCode},最小code adCode:${mPoiItem?.adCode}"
                            )
                            intent.putExtras(bundle)
                            setResult(Activity.RESULT_OK, intent)
                        } else if (mapType == 2) {
                            val intent = Intent()
                            val bundle = Bundle()
                            //返回结果成功
                            bundle.putString("result", mPlace?.address)
                            bundle.putString("latitude", mPlace?.latLng?.latitude.toString())
                            bundle.putString("longitude", mPlace?.latLng?.longitude.toString())

                            //这里要添加精确到区县的code
                            bundle.putString("locationCode", mPoiItem?.adCode)
                            KLog.i(
                                TAG,
                                "locationCode provinceCode:${mPoiItem?.provinceCode},cityCode:${mPoiItem?.cityCode},最小code adCode:${mPoiItem?.adCode}"
                            )
                            intent.putExtras(bundle)
                            setResult(Activity.RESULT_OK, intent)
                        }
                        // Finishes for both map types, and also when mapType is neither value, in
                        // which case no result is set.
                        finish()
                    }
                } else {
                    CommonUtils.showToast(this, getString(R.string.please_select_valid_address))
                }
                return true
            }
            R.id.action_search -> {
                // The popup answers through mSearchListener, given to it in initViews.
                mSearchPopWindow?.show(binding.signHeaderNone)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun handlerLocalMessage(msg: Message?) {

    }

    /**
     * SearchPopWindow takes this value when initViews runs, so it receives the listener only if
     * addEvents has already run.
     */
    private var mSearchListener: ISearchListener? = null
    /**
     * logger
     */
    private var logRepository: InternalLogRepository? = null
    
    /**
     * Set to false by popup picks and to true by a map drag or the re-locate button.
     */
    var mNeedSearch = true //是否要搜索

    override fun addEvents() {
        mSearchListener = object : ISearchListener {
            // On AMap the presenter searches by keyword only once a fix exists or the shop has
            // stored coordinates. The centre sent is 0,0, not mLatLon. On Google the results go to
            // the popup only while it is showing.
            override fun onSearch(keyword: String) {
                if (mapType == 0) {
                    if (aMapLocationData != null || (!TextUtils.isEmpty(mShopState?.latitude) && !TextUtils.isEmpty(mShopState?.longitude))) {
                        mPresent?.doSearchQuery(keyword, "", LatLonPoint(0.0, 0.0), isSelect)
                    }
                } else {
                    // Use fields to define the data types to return.
                    val placeFields = listOf(
                        Place.Field.NAME,
                        Place.Field.ADDRESS,
                        Place.Field.LAT_LNG
                    )
                    gLatLng?.let { ll ->
                        val nearStartLatitude = ll.latitude + (180 / Math.PI)
                        val nearEndLatitude = ll.latitude - (180 / Math.PI)
                        val nearStartLongitude = ll.longitude + (180 / Math.PI) / Math.cos(Math.toRadians(ll.latitude))
                        val nearEndLongitude = ll.longitude - (180 / Math.PI) / Math.cos(Math.toRadians(ll.latitude))
                        val southwest = LatLng(nearEndLatitude, nearEndLongitude)
                        val northeast = LatLng(nearStartLatitude, nearStartLongitude)

                        // Use the builder to create a SearchByTextRequest.
                        val request: SearchByTextRequest = SearchByTextRequest
                            .builder(
                                keyword,
                                placeFields
                            )
                            .setMaxResultCount(20)
                            .setLocationRestriction(RectangularBounds.newInstance(southwest, northeast))
                            .build()

                        // Call searchByText and handle the response.
                        placeClient?.searchByText(request)?.addOnSuccessListener { response ->
                            if (mSearchPopWindow != null && mSearchPopWindow!!.isShowing) {
                                mSearchPopWindow?.setGList(response.places)
                            }
                        }?.addOnFailureListener {
                            CommonUtils.showToast(this@ShopPositionActivity, getString(R.string.failed))
                        }?.addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                val findResponse = task.result

                                KLog.d("jdoe", "Place found: $findResponse")
                            } else {
                                KLog.d("jdoe", "Place not found: ${task.exception}")
                            }
                        }
                    }
                }
                isSelect = false
            }

            // Picking from the AMap popup turns off the search for the next camera stop. Without
            // that, the animated move to the pick would replace the list. Search stays off until a
            // drag or re-locate.
            override fun onSelectItem(ids: List<PoiItemV2>) {
                isSelect = false
                if (!ListUtils.isEmpty(ids)) {

                    if (ids[0].latLonPoint != null) {
                        mNeedSearch = false

                        //显示地图
                        if (mAmap != null)
                            mAmap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(com.amap.api.maps.model.LatLng(ids[0].latLonPoint.latitude, ids[0].latLonPoint.longitude), mZoom.toFloat()),100,null)
                    }

                    mPoiItems = ids as MutableList<PoiItemV2>

                    initListView()

                }
            }

            // Same flow for Google: the camera moves to the first pick and the picked places
            // become the list. Row 0 is then selected by initListView.
            override fun onSelectGItem(place: MutableList<Place>?) {
                isSelect = false
                if (!ListUtils.isEmpty(place)) {
                    if (place!![0].latLng != null) {
                        mNeedSearch = false
                        //显示地图
                        gMap?.animateCamera(
                            com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                                place[0].latLng,
                                mZoom.toFloat()
                            )
                        )
                    }
                    gPlaceList = place
                    initListView()
                }
            }
        }
        binding.lvAddress.onItemClickListener = OnItemClickListener { parent, view, position, id ->
            if (position != 0) {
                isSelect = true
                if (mapType == 0) {
                    // On AMap the camera stop after this move re-runs the presenter search with
                    // isSelect true.
                    mPoiItem = mPoiItems?.get(position)
                    if (mPoiItem?.latLonPoint?.latitude != null && mPoiItem?.latLonPoint?.longitude != null && mAmap != null)
                        mAmap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(com.amap.api.maps.model.LatLng(mPoiItem?.latLonPoint?.latitude!!, mPoiItem?.latLonPoint?.longitude!!), 18f))
                } else if (mapType == 2 ) {
                    // On Google the camera idle that follows leads to the nearby search, which
                    // moves this place to the front.
                    gMap?.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(gPlaceList[position].latLng, 18f))
                    mPlace = gPlaceList[position]
                }
            }
        }
        // Turns search back on and requests one fresh fix. Its camera move then searches around
        // the device position. The button is hidden on the Google path, where no AMap client
        // exists.
        binding.activitySignLoc.setOnClickListener { view ->
            mNeedSearch = true //需要重新加载搜索
            keyWord = ""

            mlocationClient?.startLocation()
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun initViews() {
        setTitle(getString(R.string.title_setting))

        if (mapType == 0) {
            mListAdapter = AddressListViewAdapter(this)
            binding.lvAddress.adapter = mListAdapter
            // Only the AMap path sets up the map here; Google is set up from onCreate through
            // initGoogleMap.
            initMap()
        } else if (mapType == 2) {
            gAddressListAdapter = AddressGListViewAdapter(this)
            binding.lvAddress.adapter = gAddressListAdapter
            binding.activitySignLoc.visibility = View.GONE
        }


        mSearchPopWindow = SearchPopWindow(this, false, mSearchListener)

        // Init Internal Log Repository
        logRepository = InternalLogRepository(this)
    }

    /**
     * Resets the selection to the first row and hides the loading or empty state. The AMap branch
     * reads element 0, and its callers in this class call it only with a non-empty list. The
     * Google branch skips an empty list.
     */
    fun initListView() {
        if (mapType == 0) {
            mPoiItem = mPoiItems?.get(0)
            mListAdapter?.position = 0
            mListAdapter?.clearList()
            mListAdapter?.list = mPoiItems
            mListAdapter?.notifyDataSetChanged()
            binding.lvAddress.setSelection(0)
            binding.actitySignStateview.showContent()
        } else if (mapType == 2) {

            if (!ListUtils.isEmpty(gPlaceList)) { // 默认选中列表第一项
                mPlace = gPlaceList[0]
                gAddressListAdapter?.position = 0
                gAddressListAdapter?.clearList()
                gAddressListAdapter?.setList(gPlaceList)
                gAddressListAdapter?.notifyDataSetChanged()
                binding.lvAddress.setSelection(0)
                binding.actitySignStateview.showContent()
            }
        }
    }


    private fun initMap() {
        // Runs once; later calls keep the existing map and listeners.
        if (mAmap == null) {
            mAmap = binding.mapView.map
            mAmap?.setOnCameraChangeListener(this)
            setUpMap()
        }
    }

    /**
     * 设置一些amap的属性
     */
    private fun setUpMap() {
        // Registering the activity as location source is what makes AMap call activate and
        // deactivate.
        mAmap?.setLocationSource(this)// 设置定位监听
        mAmap?.uiSettings?.isMyLocationButtonEnabled = false// 设置默认定位按钮是否显示
        mAmap?.uiSettings?.isZoomControlsEnabled = false
        mAmap?.isMyLocationEnabled = true// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mAmap?.uiSettings?.logoPosition = 2
        //拖动地图后需要重新搜索
        mAmap?.setOnMapTouchListener { event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                mNeedSearch = true
                keyWord = ""

            }
        }


    }

    /**
     * Called by the presenter after setAddress succeeds. It returns the same keys as a direct
     * commit, except that on AMap "result" holds the snippet without the title and there is no
     * locationCode.
     */
    override fun setAddressSuc() {
        closeDialog()

        CommonUtils.showToast(this, getString(R.string.modify_success))

        //返回界面
        val intent = Intent()
        val bundle = Bundle()

        if (mapType == 0) {
            var enterMessage: String? = null
            if (mPoiItem?.snippet != null && mPoiItem!!.snippet.isNotEmpty()) {
                enterMessage = mPoiItem?.snippet
            } else if (mPoiItem?.adName != null && mPoiItem!!.adName.isNotEmpty()) {
                enterMessage = mPoiItem?.adName
            } else if (mPoiItem?.cityName != null && mPoiItem!!.cityName.isNotEmpty()) {
                enterMessage = if (mPoiItem != null) mPoiItem?.cityName else null
            }
            bundle.putString("result", enterMessage)
            bundle.putString("location", mPoiItem?.adCode)
            bundle.putString("latitude", mPoiItem?.latLonPoint?.latitude.toString())
            bundle.putString("longitude", mPoiItem?.latLonPoint?.longitude.toString())
        } else if (mapType == 2) {
            bundle.putString("result", mPlace?.address)
            bundle.putString("latitude", mPlace?.latLng?.latitude.toString())
            bundle.putString("longitude", mPlace?.latLng?.longitude.toString())
        }
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun setAddressFail(failureMsg: String) {
        closeDialog()
        // "INVALID_TOKEN" posts an ExitEvent on EventBus with a refresh-failure message instead of
        // showing a toast; every other failure message is shown as a toast.
        if (failureMsg == "INVALID_TOKEN") {
            val message = BDMessage()
            message.setData(getString(R.string.tip_refresh_token_failure))
            KLog.i(TAG, "send ExitEvent!")
            val exitEvent = ExitEvent(message)
            exitEvent.errorFrom = "$TAG,set address"
            EventBus.getDefault().post(exitEvent)
        } else {
            ToastUtil.showToast(this, failureMsg)
        }

    }

    /**
     * Values for the "type" extra. Any value other than SHOP_LOCATION follows the direct-return
     * path.
     */
    companion object StaticParams {
        val NORMAL_ADDRESS = 1001    //普通地址
        val SHOP_LOCATION = 1002   //门店地址
    }

}
