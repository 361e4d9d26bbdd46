/*
 * Checks whether the device's position lies within a radius of a shop and reports the result
 * through a callback. getInstance stores the shop, callback and radius in companion state and
 * returns one shared helper. requestLocation asks for location permissions and, once they are
 * granted, startLocation builds a new AMap client that reports to this helper. onLocationChanged
 * classifies each fix with calculateLineDistance and passes the scope code and shop id on. Since
 * shop and callback are static, the latest getInstance call decides which shop every later fix is
 * checked against.
 */
package com.teldatro.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_common.R
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.result.ShopListObj
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.socks.library.KLog

class LocationScopeHelper(var context: Context) : AMapLocationListener {
    /** 高德地图定位服务 */
    private var mLocationClient: AMapLocationClient? = null
    private val TAG = "LocationScopeHelper"
    /**
     * Read by initLocationClientOption, so startLocation assigns it before initLocation runs;
     * LOCATION_SINGLE asks for a single fix.
     */
    private var requestType = LOCATION_SINGLE

    /**
     * 发起高德地图定位,申请所需的定位权限
     */
    fun requestLocation(mActivity: Activity, requestType: Int) {
        KLog.i(TAG, "requestLocation~type:$requestType!")
        val template = mActivity.getString(R.string.request_access_location_reason)
        // Only success starts locating. Cancel does nothing; a refusal stores the permission
        // entity as JSON under its permissionType key and shows a toast only when permissionStatus
        // is 1.
        PermissionUtil.getInstance()!!.requestPermissionAndShowDialog(mActivity,
                template,
                "LOCATION",
                object : PermissionUtil.PermissionRequestSuccessDialogListener {
                    override fun permissionRequestSuccess(permissionName: String?) {
                        startLocation(requestType)
                    }

                    override fun permissionRequestCancel() {}
                    override fun permissionRequestRefuse(entity: PermissionEntity?) {
                        val permissionType = entity!!.permissionType
                        val permissionValue = JsonUtil.objectToJson(entity)
                        if (permissionType != null) {
                            EasyDataStore.putData(mActivity, permissionType, permissionValue)
                        }
                        if (1 == entity.permissionStatus) {
                            CommonUtils.showToast(mActivity, mActivity.getString(R.string.download_pdf_no_permission))
                        }
                    }
                },
             Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * 初始化定位服务
     *
     * @param context context
     */
    private fun initLocation(context: Context) {
        KLog.i(TAG, "initLocation~")
        mLocationClient = AMapLocationClient(context.applicationContext)
        // 设置定位回调监听
        mLocationClient!!.setLocationListener(this)
        mLocationClient!!.setLocationOption(initLocationClientOption())
        mLocationClient?.startLocation()
    }

    /**
     * 设置定位参数
     */
    private fun initLocationClientOption(): AMapLocationClientOption {
        // LOCATION_SINGLE gives one fix; any other request type keeps the client reporting every
        // INTERVAL_TIME, i.e. every 2000 ms.
        val mLocationOption = AMapLocationClientOption()
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        // 设置是否返回地址信息
        mLocationOption.setNeedAddress(true)
        // 设置是否只定位一次
        mLocationOption.setOnceLocation(requestType == LOCATION_SINGLE)
        // 设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true)
        // 设置是否允许模拟位置,不允许模拟位置
        mLocationOption.setMockEnable(false)
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(INTERVAL_TIME.toLong())
        return mLocationOption
    }

    override fun onLocationChanged(location: AMapLocation) {
        KLog.i(TAG, "onLocationChanged($location)~!")
        // Error code 0 is a usable fix: the callback gets 1, 2 or 3 and the client is then
        // stopped. Any other code sends scope 0, meaning the own position is unknown, and returns
        // before reaching onStop.
        val code = location.errorCode
        if (code == 0) clickCallback?.callback(
            calculateLineDistance(location.latitude, location.longitude, shop),
            shop?.id
        )
        else {
            KLog.i(TAG, "onLocationChanged error code ：" + location.errorCode + " ~!")
            clickCallback?.callback(0,shop?.id)
            return
        }
        onStop()
    }

    /**
     * 开始定位
     */
    private fun startLocation(requestType: Int) {
        // Destroys the previous client first, so only the client created below reports to this
        // listener.
        onDestroy()
        KLog.i(TAG, "startLocation~mapType:$mapType!mLocationClient:$mLocationClient ")
        this.requestType = requestType
        // Single and normal requests take the cached map type; any other request type becomes the
        // map type itself.
        mapType = if (requestType == LOCATION_SINGLE || requestType == LOCATION_NORMAL) LoginUtils.getMapCache(
            context
        ) else requestType

        // Without an application context the method returns before creating a client, so no
        // callback fires.
        initLocation(AppDataAttach.getApplicationContext() ?:return)
    }

    /**
     * 停止定位
     */
    fun onStop() {
        mLocationClient?.stopLocation()
    }

    /**
     * 销毁定位
     */
    fun onDestroy() {
        KLog.i(TAG, "onDestroy()~")
        mLocationClient?.onDestroy()
    }

    /**
     * 判断当前坐标是否在门店范围内
     *
     * @param latitude  当前纬度
     * @param longitude 当前经度
     * @param data      门店
     * @return 1 范围内    2 范围外   3 没配置坐标
     */
    fun calculateLineDistance(latitude: Double, longitude: Double, data: ShopListObj?): Int {
        // 门店未配置经纬度
        if (TextUtils.isEmpty(data?.latitude) || TextUtils.isEmpty(data?.longitude))
            // A null shop also ends here, since TextUtils.isEmpty treats null as empty; this is
            // what makes the !! below hold.
            return 3
        // The cached map type picks the formula: 0 (LOCATION_GAODE) or 2 use
        // AMapUtils.calculateLineDistance, and any other value uses getDistance. Both compare
        // against RADIUS; e.g. with RADIUS 100, a distance of 120 m gives 2 and exactly 100 m
        // gives 1.
        val mapCache = LoginUtils.getMapCache(context)
        return when {
            mapCache != LOCATION_GAODE && mapCache != 2 -> {
                // The shop's coordinates are strings parsed here; a non-numeric value throws
                // NumberFormatException.
                val start = LatLng(
                    data!!.latitude.toDouble(), data.longitude.toDouble()
                )
                val end = LatLng(latitude, longitude)
                val distance = getDistance(start, end)
                //误差  定义为RADIUS米以外就是不一致
                if (distance > RADIUS)
                    2
                else 1
            }
            else -> {
                val start = LatLng(
                    data!!.latitude.toDouble(), data.longitude.toDouble()
                )
                val end = LatLng(latitude, longitude)
                val distance = AMapUtils.calculateLineDistance(start, end)
                //误差  定义为RADIUS米以外就是不一致
                if (distance > RADIUS)
                    2
                else 1
            }
        }
    }

    /**
     * 按球面余弦公式计算两点之间的距离(米)
     */
    private fun getDistance(start: LatLng, end: LatLng): Double {
        val lon1 = start.longitude
        val lat1 = start.latitude
        val lon2 = end.longitude
        val lat2 = end.latitude
        val radLon1 = Math.PI / 180 * lon1
        val radLon2 = Math.PI / 180 * lon2
        val radLat1 = Math.PI / 180 * lat1
        val radLat2 = Math.PI / 180 * lat2

        // Central angle in radians, scaled by 6370996.81 to metres. Two points on one meridian one
        // degree apart give d ≈ 0.017453, about 111,195 m.
        val d = Math.acos(Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(radLon2 - radLon1))

        val distance = 6370996.81 * d
        KLog.i(TAG, "getDistance#门店和当前任务人之间距离${distance}米~")
        return distance
    }

    interface ItemClickCallback {
        /**
         * 定位照片是否符合拍摄要求
         *
         * @param scopeType 1 范围内    2 范围外   3 没配置坐标   0  返回错误，无法获取自己位置
         */
        fun callback(scopeType: Int, shopId: Int?)
    }

    companion object {
        /** 定位类型 */
        const val LOCATION_GAODE = 0
        const val LOCATION_BAIDU = 1

        /** 请求类型----->#持续定位  / 单点定位 */
        const val LOCATION_NORMAL = 1001
        const val LOCATION_SINGLE = 1002

        private const val INTERVAL_TIME = 1000 * 2

        @Volatile
        private var mLocationHelper: LocationScopeHelper? = null

        /** 当前地图类型 */
        private var mapType = 0

        var shop: ShopListObj? = null
        var clickCallback:ItemClickCallback? =  null

        @JvmStatic
        fun getInstance(
            context: Context,
            shop: ShopListObj?,
            clickCallback: ItemClickCallback?
        ): LocationScopeHelper? {
            // Runs on every call, before the singleton check: the configured scope is raised to at
            // least 100 m, so 50 becomes 100 and 300 stays 300.
            val companyRadius = CompanyConfigUtils.getSignScope(context.applicationContext)
            RADIUS = if (companyRadius < 100) 100 else companyRadius
            this.shop = shop
            Companion.clickCallback = clickCallback
            // Created once with the first caller's context; later calls reuse it and only refresh
            // shop, callback and radius.
            synchronized(LocationScopeHelper::class.java) {
                if (mLocationHelper == null) {
                    mLocationHelper = LocationScopeHelper(context)
                }
            }
            return mLocationHelper
        }

        /** 门店坐标范围(米) */
        private var RADIUS = 500
    }


}
