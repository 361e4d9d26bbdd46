/*
 * Checks whether the device is within a configured radius of a shop: it gets an AMapLocationClient
 * fix and passes a scope code to ItemClickCallback. getInstance stores the shop, callback and
 * radius in companion state shared by every caller, and builds the single helper on first use.
 * requestLocation checks the permission, then either reports 0 or starts a fresh client.
 * onLocationChanged reports 0 on error, or the result of calculateLineDistance, and stops the
 * client after a success.
 */
package com.teldatro.helper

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
import com.teldatro.result.ShopListObj
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.socks.library.KLog

class CooperateLocationScopeHelper(var context: Context) : AMapLocationListener {
    private val TAG = "LocationScopeHelper"

    private var mLocationClient: AMapLocationClient? = null

    companion object {
        const val LOCATION_SINGLE = 1002
        const val LOCATION_NORMAL = 1001
        /**
         * Every getInstance call overwrites these, and they are read only when a result is
         * reported, so the latest caller's shop and callback get it.
         */
        var shop: ShopListObj? = null
        var clickCallback: ItemClickCallback? = null

        private var RADIUS = 500
        private const val INTERVAL_TIME = 1 * 2000
        private var mapType = LOCATION_GAODE
        //地图类型
        const val LOCATION_GAODE = 0
        const val LOCATION_BAIDU = 1

        @Volatile
        private var mLocationHelper: CooperateLocationScopeHelper? = null
        @JvmStatic
        fun getInstance(context: Context, shop: ShopListObj?,
                        clickCallback: ItemClickCallback?): CooperateLocationScopeHelper? {
            val valueResult = CompanyConfigUtils.getSignScope(context.applicationContext)
            // 签到范围最小为100米
            RADIUS = if (valueResult < 100) 100 else valueResult
            this.shop = shop
            this.clickCallback = clickCallback
            synchronized(CooperateLocationScopeHelper::class.java) {
                if (null == mLocationHelper) {
                    // Only the first caller's context is kept; later contexts are ignored, and
                    // this one is used for map-cache lookups.
                    mLocationHelper = CooperateLocationScopeHelper(context)
                }
            }
            return mLocationHelper
        }
    }

    public fun requestLocation(mActivity: Activity, type: Int) {
        if (PermissionUtil.getInstance()?.isLocationPermissionGranted(mActivity) == true) {
            startLocation(type)
        } else {
            // Without permission the callback gets 0, the same code as a failed fix.
            clickCallback?.callback(0, shop?.id)
        }
    }

    private fun initLocation(context: Context) {
        KLog.i(TAG, "initLocation~")
        mLocationClient = AMapLocationClient(context.applicationContext)
        mLocationClient?.apply {
            setLocationListener(this@CooperateLocationScopeHelper)
            setLocationOption(initLocationClientOption())
            startLocation()
        }
    }

    private fun initLocationClientOption(): AMapLocationClientOption {
        return AMapLocationClientOption().apply {
            setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            //设置是否返回逆地理地址信息
            isNeedAddress = true
            //单次定位
            isOnceLocation = requestType == LOCATION_SINGLE
            //主动刷新WiFi扫描
            isWifiActiveScan = true
            //不允许模拟定位
            isMockEnable = false
            //设置定位间隔,单位毫秒
            interval = INTERVAL_TIME.toLong()
        }
    }


    private var requestType = LOCATION_SINGLE

    private fun startLocation(type: Int) {
        // Tears down the previous client first, so only the newest client delivers fixes.
        onDestroy()
        KLog.i(TAG, "startLocation~mapType:$mapType!mLocationClient:$mLocationClient ")
        requestType = type
        // 1001 and 1002 select single or continuous mode and take mapType from the cache. Any
        // other value is stored as mapType itself and also gives continuous mode, since
        // requestType is then not LOCATION_SINGLE.
        if (type == LOCATION_SINGLE || type == LOCATION_NORMAL) {
            mapType = LoginUtils.getMapCache(context)
        } else {
            mapType = type
        }
        // If no application context is available, no client starts and the callback never fires.
        AppDataAttach.getApplicationContext()?.let { initLocation(it) };

    }

    fun onStop() {
        mLocationClient?.stopLocation()
    }

    fun onDestroy() {
        KLog.i(TAG, "onDestroy()~")
        mLocationClient?.onDestroy()

    }

    override fun onLocationChanged(amapLocation: AMapLocation) {
        KLog.i(TAG, "onLocationChanged(${amapLocation})~!")
        // An error reports 0 but leaves the client running, while the first success stops it, so
        // even continuous mode yields at most one success.
        if (amapLocation.errorCode != AMapLocation.LOCATION_SUCCESS) {
            KLog.i(TAG, "onLocationChanged error code ：${amapLocation.errorCode} ~!")
            clickCallback?.callback(0, shop?.id)
        } else {
            clickCallback?.callback(
                calculateLineDistance(
                    amapLocation.latitude,
                    amapLocation.longitude, shop
                ), shop?.id
            )
            onStop()
        }
    }


    /**
     * 返回1表示在范围内,2表示超出范围,3表示门店没有坐标
     */
    fun calculateLineDistance(
        myLatitude: Double,
        myLongitude: Double,
        data: ShopListObj?
    ): Int {
        // Null or empty shop coordinates give 3. A non-numeric string makes Double.valueOf throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(data?.latitude) && !TextUtils.isEmpty(data?.longitude)) {
            when (LoginUtils.getMapCache(context)) {
                // Map cache 0 or 2 uses AMapUtils; any other value uses the spherical formula in
                // getDistance.
                0, 2 -> {
                    val distance = AMapUtils.calculateLineDistance(
                        LatLng(myLatitude, myLongitude),
                        LatLng(java.lang.Double.valueOf(data?.latitude), java.lang.Double.valueOf(data?.longitude))
                    )
                    // A distance equal to RADIUS counts as in range: with RADIUS 500, 500.0 gives
                    // 1 and 500.4 gives 2.
                    if (distance > RADIUS)
                        return 2
                    return 1
                }
                else -> {
                    val distance = getDistance(
                        LatLng(java.lang.Double.valueOf(data?.latitude), java.lang.Double.valueOf(data?.longitude)),
                        LatLng(myLatitude, myLongitude)
                    )
                    if (distance > RADIUS)
                        return 2
                    return 1
                }
            }
        }
        return 3
    }

    interface ItemClickCallback {
        /**
         * scopeType is 0 for no permission or a failed fix, otherwise 1, 2 or 3 from
         * calculateLineDistance.
         */
        fun callback(scopeType: Int, shopId: Int?)
    }

    /**
     * Converts degrees to radians and multiplies the central angle by the constant to get metres.
     * Two points 0.001° of latitude apart on one meridian give about 1.745e-5 rad, roughly 111 m.
     * Swapping start and end gives the same result.
     */
    private fun getDistance(start: LatLng, end: LatLng): Double {
        val lon1 = start.longitude * (Math.PI / 180)
        val lon2 = end.longitude * (Math.PI / 180)
        val lat1 = start.latitude * (Math.PI / 180)
        val lat2 = end.latitude * (Math.PI / 180)
        // Spherical Law Of Cosines
        val distance = Math.acos(Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lon2 - lon1)) * 6370996.81

        KLog.i(TAG, "getDistance#门店和当前任务人之间距离${distance}米~")
        return distance
    }
}
