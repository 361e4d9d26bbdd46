/*
 * Obtains the device position through either the AMap client or Google Play location with reverse
 * geocoding, and publishes each outcome as a LocationChangeEvent on the default EventBus.
 * requestLocation asks for the location permissions, and on success it calls startLocation. That
 * method picks a map type and either starts an AMap client, whose callback is onLocationChanged,
 * or reads Google's last known location and passes it through getAddressFromLocation and
 * postGMapResult. Events carry the requestType and isForReport held in the instance at the moment
 * of posting. The map type and the Google clients live in the companion object, so all callers
 * share them.
 */
package com.teldatro.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.teldatro.api.data.AppDataAttach
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.lib_common.R
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import java.io.IOException
import java.util.Collections
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * Used as a process-wide instance through getInstance, and registered as the listener of the AMap
 * client it creates.
 */
class LocationHelper(var context: Context) : AMapLocationListener {

    private val TAG = "LocationHelper"

    private var mLocationClient: AMapLocationClient? = null
    /**
     * Starts equal to LOCATION_SINGLE. startLocation overwrites it, and every posted event reads
     * the current value.
     */
    private var requestType = 1002
    private var isForReport: Boolean? = false
    /**
     * Only requestLocation sets this flag. A direct call to startLocation keeps whatever the
     * previous request left here.
     */
    private var isGpsLocation: Boolean? = false
    /**
     * Reverse-geocoding results keyed by the exact coordinate string. It is synchronized because
     * the pre-API-33 path writes to it from a worker thread.
     */
    private val geocodeCache = Collections.synchronizedMap(mutableMapOf<String, List<Address>>())

    /**
     * Refusal and cancel events carry this call's requestType argument.
     */
    fun requestLocation(mActivity: Activity, requestType: Int, isForReport: Boolean? = false, isFoGPs: Boolean? = false) {
        KLog.i(TAG, "requestLocation~type:$requestType!")
        this.isForReport = isForReport
        isGpsLocation = isFoGPs
        // Any of the three location permissions is asked for in one dialog flow. Only the success
        // callback starts a location fix, and refusal or cancel post a null-data event instead.
        PermissionUtil.getInstance()!!.requestPermissionAndShowDialog(mActivity,
            mActivity.getString(R.string.request_access_location_reason),
            "LOCATION",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    startLocation(mActivity, requestType, isForReport)
                }

                override fun permissionRequestRefuse(result: PermissionEntity?) {
                    EventBus.getDefault().post(LocationChangeEvent(null, requestType, this@LocationHelper.isForReport, mActivity.getString(R.string.no_permission)))
                    // The refusal result is stored as JSON under its permission type. If the type
                    // is null nothing is stored, but the event has already been posted.
                    val key = result!!.permissionType
                    val value = JsonUtil.objectToJson(result)
                    if (key != null) {
                        EasyDataStore.putData(mActivity, key, value)
                    }
                    if (result.permissionStatus == 1) {
                        CommonUtils.showToast(mActivity, mActivity.getString(R.string.download_pdf_no_permission))
                    }
                }

                override fun permissionRequestCancel() {
                    EventBus.getDefault().post(LocationChangeEvent(null, requestType, this@LocationHelper.isForReport, mActivity.getString(R.string.no_permission)))
                }
            },
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun initLocation(context: Context) {
        KLog.i(TAG, "initLocation~")
        // The application context keeps the client from holding an Activity. The listener is set
        // before startLocation so that the first fix reaches onLocationChanged.
        mLocationClient = AMapLocationClient(context.applicationContext)
        mLocationClient!!.setLocationListener(this)
        mLocationClient!!.setLocationOption(initLocationClientOption())
        mLocationClient?.startLocation()
    }

    private fun initLocationClientOption(): AMapLocationClientOption? {
        val option = AMapLocationClientOption()
        option.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
        return option
    }

    override fun onLocationChanged(location: AMapLocation) {
        KLog.i(TAG, "onLocationChanged($location)~!")
        // A non-zero AMap error code ends the request with null data. The message includes the
        // code, for example "error code ：12".
        if (location.errorCode != 0) {
            KLog.i(TAG, "onLocationChanged error code ：${location.errorCode} ~!")
            EventBus.getDefault().post(LocationChangeEvent(null, requestType, isForReport, "error code ：${location.errorCode}"))
        } else if (isGpsLocation == true && location.locationType != 1) {
            KLog.i(TAG, "onLocationChanged error code ：${location.errorCode} ~!")
            EventBus.getDefault().post(LocationChangeEvent(null, requestType, isForReport, "error code ：${location.errorCode}"))
        } else {
            if (location.locationType == 6 && isGpsLocation == true) {
                ToastUtil.showToast(context, context.getString(R.string.tips_location_station))
                return
            }
            // Copies the AMap result field by field. AMap supplies address parts such as district
            // and street that the Google path leaves empty.
            val data = DefLocation()
            data.latitude = location.latitude
            data.longitude = location.longitude
            data.address = location.address
            data.country = location.country
            data.province = location.province
            data.city = location.city
            data.cityCode = location.cityCode
            data.district = location.district
            data.adCode = location.adCode
            data.street = location.street
            data.streetNum = location.streetNum
            EventBus.getDefault().post(LocationChangeEvent(data, requestType, isForReport, null))
        }
    }

    fun startLocation(mActivity: Activity, requestType: Int, isForReport: Boolean? = false) {
        // Releases any AMap client from an earlier call and clears the Google client, so that only
        // the client started below can deliver results.
        onDestroy()
        this.isForReport = isForReport
        KLog.i(TAG, "startLocation~mapType:$mapType!mLocationClient:$mLocationClient")
        this.requestType = requestType
        // The two request constants defer to the user's cached map preference, and any other value
        // is taken as the map type itself. For example, 1001 reads the preference, while 2 selects
        // the Google branch directly.
        if (requestType == LOCATION_NORMAL || requestType == LOCATION_SINGLE) {
            mapType = LoginUtils.getMapCache(context)
        } else {
            mapType = requestType
        }
        when (mapType) {
            LOCATION_GAODE -> {
                // This local shadows the constructor's context. If the application context is
                // null, no client starts and no event is posted.
                val context: Context? = AppDataAttach.getApplicationContext()
                context?.let { initLocation(it) }
            }

            2 -> {
                val googleApiAvailability = GoogleApiAvailability.getInstance()
                val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(AppDataAttach.getApplicationContext() ?: context)

                // Without Play services, and likewise when the last location is null or the lookup
                // fails, control passes to GeoLocationHelper instead of posting an event.
                if (resultCode == ConnectionResult.SUCCESS) {
                    fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(AppDataAttach.getApplicationContext())
                    geocoder = Geocoder(AppDataAttach.getApplicationContext(), Locale.getDefault())
                    try {
                        KLog.e(TAG, "start google location: fusedLocationProviderClient = $fusedLocationProviderClient")
                        // The listeners run later, outside this try block, so the catch only
                        // covers exceptions thrown while the request is being set up.
                        fusedLocationProviderClient?.lastLocation?.addOnSuccessListener {
                            if (it != null) {
                                val latLng = LatLng(it.latitude, it.longitude)
                                getAddressFromLocation(latLng.latitude, latLng.longitude)
                            } else {
                                GeoLocationHelper.getInstance(mActivity)?.checkLocationService()
                            }
                        }?.addOnFailureListener {
                            GeoLocationHelper.getInstance(mActivity)?.checkLocationService()
                        }
                    } catch (e: Exception) {
                        KLog.e(TAG, "Error getting location: ${e.message}")
                        EventBus.getDefault().post(LocationChangeEvent(null, requestType, isForReport, "Error: ${e.message}"))
                    }
                } else {
                    KLog.w(TAG, "Google Play Services is not available, resultCode: $resultCode. Fallback to H5 location.")
                    GeoLocationHelper.getInstance(mActivity)?.checkLocationService()
                }
            }

            else -> {}
        }
    }

    fun getAddressFromLocation(latitude: Double, longitude: Double) {
        // The key is the raw string form of both doubles, for example "31.2,121.5". Coordinates
        // that differ in any digit get separate entries.
        val key = "$latitude,$longitude" // 用经纬度拼接成缓存 key

        // 检查缓存
        if (geocodeCache.containsKey(key)) {
            // A cache hit posts synchronously on the calling thread, with no geocoder call.
            postGMapResult(geocodeCache[key])
            return
        }

        // API 33 and above use the asynchronous listener and cache after posting. Older versions
        // look up on a worker thread. A null result or I/O failure there is not cached and is
        // posted as "failed", and an empty list is cached and posted as "failed".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder?.getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    postGMapResult(addresses)
                    geocodeCache[key] = addresses // 缓存
                }

                override fun onError(errorMessage: String?) {
                    EventBus.getDefault().post(LocationChangeEvent(null, requestType, isForReport, errorMessage ?: "failed"))
                }
            })
        } else {
            // The blocking geocoder call runs off the caller's thread, so the event is posted from
            // this worker thread.
            Thread {
                val addresses = try {
                    geocoder?.getFromLocation(latitude, longitude, 1)
                } catch (e: IOException) {
                    KLog.e(TAG, "Error getting address: ${e.message}")
                    null
                }
                if (addresses != null) {
                    geocodeCache[key] = addresses
                }
                postGMapResult(addresses)
            }.start()
        }
    }

    fun retryLocation(mActivity: Activity) {
        // The map type is read again from the cached preference, not from the type that the last
        // startLocation chose.
        mapType = LoginUtils.getMapCache(mActivity)
        when (mapType) {
            LOCATION_GAODE -> {
                // This restarts the existing AMap client. If onDestroy has already nulled it,
                // nothing happens and no event follows.
                mLocationClient?.stopLocation()
                mLocationClient?.startLocation()
            }

            else -> {
                GeoLocationHelper.getInstance(mActivity)?.reLoadUrl()
            }
        }
    }

    fun onStop() {
        // This pauses updates but keeps the client, so retryLocation can restart it. onDestroy
        // releases the client completely.
        mLocationClient?.stopLocation()
    }

    fun onDestroy() {
        KLog.i(TAG, "before startLocation#invloke onDestroy()~ make mLocationClient = null ")
        mLocationClient?.onDestroy()
        mLocationClient = null
        // The Google client is static, so this clears it for every holder of the class.
        fusedLocationProviderClient = null
    }

    private fun postGMapResult(addresses: List<Address>?) {
        // A null or empty list ends the request with a "failed" event. Only the first address is
        // used.
        if (addresses == null || addresses.isEmpty()) {
            EventBus.getDefault().post(LocationChangeEvent(null, requestType, isForReport, "failed"))
            return
        }
        val address = addresses[0]
        val data = DefLocation()
        data.latitude = address.latitude
        data.longitude = address.longitude
        val fullAddress = StringBuilder()
        // The address lines are joined with no separator. If maxAddressLineIndex is -1, the range
        // is empty and the address becomes "".
        for (i in 0..address.maxAddressLineIndex) {
            fullAddress.append(address.getAddressLine(i))
        }
        data.address = fullAddress.toString() // 获取完整地址
        data.province = address.adminArea
        data.country = address.countryName
        data.city = address.locality
        data.cityCode = address.countryCode
        EventBus.getDefault().post(LocationChangeEvent(data, requestType, isForReport, null))
    }

    companion object {
        @Volatile
        private var mLocationHelper: LocationHelper? = null
        private const val INTERVAL_TIME = 2000
        /**
         * These fields are shared at class level. Each Google-path startLocation replaces them,
         * and onDestroy clears the client.
         */
        private var fusedLocationProviderClient: FusedLocationProviderClient? = null
        var geocoder: Geocoder? = null
        const val LOCATION_SINGLE = 1002
        const val LOCATION_NORMAL = 1001
        const val LOCATION_GAODE = 0
        /**
         * One value for the whole process. Each startLocation and retryLocation overwrites it.
         */
        private var mapType = LOCATION_GAODE

        @JvmStatic
        fun getInstance(context: Context): LocationHelper? {
            // The instance is created lazily under a class lock. The context from the first call
            // is kept, and the contexts of later calls are ignored.
            synchronized(LocationHelper::class.java) {
                if (mLocationHelper == null) {
                    mLocationHelper = LocationHelper(context)
                }
            }
            return mLocationHelper
        }
    }
}
