/*
 * Compares a device fix from AMap with a shop's stored coordinates. It produces a straight-line
 * distance and the company range status from CompanyConfigUtils, and can fold that result into a
 * CruiseLocationInfo. updateLocationInfo builds on calculateDistanceAndValidate. The two should*
 * methods only read company configuration through the held context.
 */
package com.teldatro.lib_patrol_shop.business

import android.content.Context

import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.teldatro.lib_patrol_shop.model.CruiseLocationInfo
import com.teldatro.result.ShopListObj
import com.teldatro.utils.CompanyConfigUtils
import com.socks.library.KLog

import kotlin.math.roundToInt

/**
 * 位置管理器
 * 负责处理距离计算、GPS验证、位置相关业务逻辑
 * @param context Android上下文
 */
class LocationManager(private val context: Context) {

    private val TAG = "LocationManager"

    /**
     * 计算距离并验证位置有效性
     * @param location 当前位置信息
     * @param shop 门店信息
     * @return 位置验证结果
     */
    fun calculateDistanceAndValidate(location: AMapLocation?, shop: ShopListObj?): LocationResult {
        // If either input is missing, the result is a sentinel: distance and isEnabled are both -1
        // and isInRange is false.
        if (location == null || shop == null) {
            return LocationResult(
                distance = -1,
                isInRange = false,
                isEnabled = -1,
                errorMessage = "定位或门店信息为空"
            )
        }
        
        // 计算实际距离（米）
        val shopLatitude = shop.latitude?.toDoubleOrNull() ?: 0.0
        // Missing or unparsable shop coordinates fall back to 0.0, so the distance is then
        // measured to latitude 0, longitude 0 instead of failing.
        val shopLongitude = shop.longitude?.toDoubleOrNull() ?: 0.0
        val distance = AMapUtils.calculateLineDistance(
            LatLng(location.latitude, location.longitude),
            LatLng(shopLatitude, shopLongitude)
        ).roundToInt()
        
        // 根据 CompanyConfigUtils 计算是否在有效范围内
        val rangeStatus = CompanyConfigUtils.calculateLineDistance(
            context,
            location.latitude,
            location.longitude,
            shop
        )
        
        KLog.i(TAG, "距离门店: ${distance}米, 是否在范围内: $rangeStatus")
        
        // Any status other than -1 counts as in range, and the raw status is kept in isEnabled for
        // callers that need it.
        return LocationResult(
            distance = distance,
            isInRange = rangeStatus != -1,
            isEnabled = rangeStatus,
            latitude = location.latitude,
            longitude = location.longitude,
            address = location.address
        )
    }
    
    /**
     * 更新位置信息
     * @param locationInfo 当前位置信息
     * @param location 新的位置数据
     * @param shop 门店信息
     * @return 更新后的位置信息
     */
    fun updateLocationInfo(
        locationInfo: CruiseLocationInfo,
        location: AMapLocation?,
        shop: ShopListObj?
    ): CruiseLocationInfo {
        if (location == null) return locationInfo
        
        val result = calculateDistanceAndValidate(location, shop)
        
        // With a location but a null shop, the sentinel result has no address, so address is
        // overwritten with an empty string and isEnable with -1.
        return locationInfo.copy(
            address = result.address ?: "",
            isEnable = result.isEnabled
        )
    }
    
    /**
     * 获取是否需要刷新位置（根据检查类型）
     * @param checkType 检查类型
     * @return 是否需要定位
     */
    fun shouldRequestLocation(checkType: Int): Boolean {
        // Only checkType 0 can require a fix, and then only when the company config asks for a
        // fixed position.
        return checkType == 0 && CompanyConfigUtils.getIsFixPosition(context)
    }
    
    /**
     * 获取是否允许中途定位
     * @return 是否支持中途定位
     */
    fun shouldAllowMidLocation(): Boolean {
        return CompanyConfigUtils.getAllowMidLocation(context)
    }
}
