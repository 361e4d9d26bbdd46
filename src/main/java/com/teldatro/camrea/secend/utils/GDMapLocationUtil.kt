/*
 * Wraps the AMap location client: initLocation sets the privacy flags, creates the client once and
 * attaches the options and the listener. startLocation and stopLocation do nothing until then,
 * because the client field is nullable. Options are continuous with a 2000 ms interval, but the
 * listener stops the client after the first successful fix and keeps it running through failures,
 * passing every result to callback along with a success flag. After destroyLocation, initLocation
 * has to run again before locating can resume.
 */
package com.teldatro.camrea.secend.utils

import android.content.Context

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationListener
import com.teldatro.framework.network.NetUtils

/**
 * 高德地图定位
 */
class GDMapLocationUtil(
    private val mContext: Context,
    private val callback: (location: AMapLocation, isSuccess:Boolean) -> Unit = { _: AMapLocation, _: Boolean ->  }
) {

    //声明AMapLocationClient类对象
    private var locationClient: AMapLocationClient? = null

    //声明AMapLocationClientOption对象
    private var locationOption: AMapLocationClientOption? = null

    // A null location result is dropped without calling callback.
    private var locationListener = AMapLocationListener { aMapLocation ->
        if (aMapLocation == null) {
            return@AMapLocationListener
        }

        // Error code 0 counts as success. Stopping here ends the continuous updates after one good
        // fix, while failures keep the client polling every interval and report each attempt with
        // false.
        if (aMapLocation.errorCode == 0) {
            callback(aMapLocation, true)
            stopLocation()
        } else {
            //定位失败
            callback(aMapLocation, false)
        }
    }

    fun initLocation() {
        AMapLocationClient.updatePrivacyShow(mContext, true, true)
        AMapLocationClient.updatePrivacyAgree(mContext, true)
        if (locationClient == null) {
            // An existing client is reused, but the options are rebuilt on every call, so the
            // network state at init time picks the mode.
            locationClient = AMapLocationClient(mContext)
        }
        this.locationOption = getDefaultOption()
        //设置定位参数
        locationClient?.setLocationOption(locationOption)
        // 设置定位监听
        locationClient?.setLocationListener(locationListener)
    }

    private fun getDefaultOption(): AMapLocationClientOption {
        val mOption = AMapLocationClientOption()
        // With a network, the high-accuracy mode is used; without one, device sensors only. GPS is
        // preferred in both cases.
        if (NetUtils.isNetworkAvailable(mContext)) {
            mOption.locationMode = AMapLocationMode.Hight_Accuracy
            mOption.isGpsFirst = true
        } else {
            mOption.locationMode = AMapLocationMode.Device_Sensors
            mOption.isGpsFirst = true
        }
        mOption.httpTimeOut = 30000// 请求超时时间
        mOption.interval = 2000 // 定位间隔时间
        mOption.isNeedAddress = true // 需要地址信息
        mOption.isOnceLocation = false // 是否只定位一次，单次定位
        mOption.isOnceLocationLatest = false // 一次定位，返回的定位结果是最近几秒的
        // A static call, so the protocol setting applies to every client in the process, not only
        // this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS) // 设置访问协议
        mOption.isSensorEnable = true//设置是否开启传感器
        mOption.isWifiScan = true// 设置是否开启wifi扫描
        mOption.isLocationCacheEnable = true // 设置是否开启定位缓存机制
        return mOption
    }

    fun startLocation() {
        locationClient?.startLocation()
    }

    fun stopLocation() {
        locationClient?.stopLocation()
    }

    /**
     * 销毁定位服务
     */
    fun destroyLocation() {
        locationClient?.let { locationClient ->
            locationClient.onDestroy()
            // With the fields cleared, startLocation and stopLocation become no-ops until
            // initLocation creates a new client.
            this.locationClient = null
            this.locationOption = null
        }

    }
}
