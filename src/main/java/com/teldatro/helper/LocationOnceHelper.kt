/*
 * Gets coordinates from the AMap client alone and hands them to a static ItemClickCallback instead
 * of an event bus. getInstance installs the callback, and requestLocation asks for permission,
 * then calls startLocation, which recreates the client. The fields filled in startLocation are
 * read when initLocationClientOption builds its options. Each fix reaches onLocationChanged, which
 * passes latitude and longitude, or two nulls on error, to whichever callback was installed last.
 */
package com.teldatro.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_common.R
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.socks.library.KLog

class LocationOnceHelper(var context: Context) : AMapLocationListener {

    private val TAG = "LocationScopeHelper"

    private var mLocationClient: AMapLocationClient? = null
    /**
     * This value must be set before initLocation runs, because it decides whether the client fixes
     * once or keeps repeating.
     */
    private var requestType = 1002

    /**
     * It receives either two coordinates or two nulls, never a mix.
     */
    interface ItemClickCallback {
        fun callback(latitude: Double?, longitude: Double?)
    }

    fun requestLocation(mActivity: Activity, requestType: Int) {
        KLog.i(TAG, "requestLocation~type:$requestType!")

        PermissionUtil.getInstance()!!.requestPermissionAndShowDialog(mActivity,
            mActivity.getString(R.string.request_access_location_reason),
            "LOCATION",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    // Only a granted permission starts the client. On refusal or cancel, the
                    // callback is never invoked.
                    startLocation(requestType)
                }

                override fun permissionRequestRefuse(result: PermissionEntity?) {
                    // The refusal entity is saved as JSON under its permission type. Status 1 also
                    // shows a toast.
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
                }
            },
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun initLocation(context: Context) {
        KLog.i(TAG, "initLocation~")
        mLocationClient = AMapLocationClient(context.applicationContext)
        //设置定位监听
        mLocationClient!!.setLocationListener(this)
        mLocationClient!!.setLocationOption(initLocationClientOption())
        //启动定位
        mLocationClient?.startLocation()
    }

    private fun initLocationClientOption(): AMapLocationClientOption {
        val mLocationOption = AMapLocationClientOption()
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        mLocationOption.isNeedAddress = true
        // LOCATION_SINGLE (1002) gives a one-shot fix. Any other type keeps fixing every
        // INTERVAL_TIME, which is 2000 ms, until onStop.
        mLocationOption.isOnceLocation = requestType == LOCATION_SINGLE
        mLocationOption.isWifiActiveScan = true
        mLocationOption.isMockEnable = false
        mLocationOption.interval = INTERVAL_TIME.toLong()
        return mLocationOption
    }

    override fun onLocationChanged(location: AMapLocation) {
        KLog.i(TAG, "onLocationChanged($location)~!")
        // On error, the client is left running under its options, so a repeating request may call
        // back again with coordinates later.
        if (location.errorCode != 0) {
            KLog.i(TAG, "onLocationChanged error code ：${location.errorCode} ~!")
            clickCallback?.callback(null, null)
        } else {
            clickCallback?.callback(location.latitude, location.longitude)
            // Stopping after the first good fix makes even a repeating request deliver only one
            // set of coordinates.
            onStop()
        }
    }

    private fun startLocation(requestType: Int) {
        // Any earlier client is destroyed before a new one is made. The destroyed reference stays
        // in the field until initLocation replaces it.
        onDestroy()
        KLog.i(TAG, "startLocation~mapType:$mapType!mLocationClient:$mLocationClient ")
        this.requestType = requestType
        // mapType is recorded, but the AMap client starts whatever its value is.
        if (requestType == LOCATION_NORMAL || requestType == LOCATION_SINGLE) {
            mapType = LoginUtils.getMapCache(context)
        } else {
            mapType = requestType
        }
        val context: Context? = AppDataAttach.getApplicationContext()
        context?.let { initLocation(it) }
    }

    fun onStop() {
        mLocationClient?.stopLocation()
    }

    fun onDestroy() {
        KLog.i(TAG, "onDestroy()~")
        mLocationClient?.onDestroy()
    }

    companion object {

        const val LOCATION_GAODE = 0
        const val LOCATION_BAIDU = 1
        const val LOCATION_NORMAL = 1001
        const val LOCATION_SINGLE = 1002
        /**
         * The callback is shared by all users, and each getInstance call replaces it, even with
         * null.
         */
        var clickCallback: ItemClickCallback? = null

        @Volatile
        private var mLocationHelper: LocationOnceHelper? = null
        private const val INTERVAL_TIME = 2000

        private var mapType = LOCATION_GAODE

        @JvmStatic
        fun getInstance(context: Context, clickCallback: ItemClickCallback?): LocationOnceHelper? {
            this.clickCallback = clickCallback
            synchronized(LocationOnceHelper::class.java) {
                if (mLocationHelper == null) {
                    mLocationHelper = LocationOnceHelper(context)
                }
            }
            return mLocationHelper
        }
    }
}
