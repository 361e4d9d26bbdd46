/*
 * Handles a shop's device list when moving left or right between shops. Only the first set in the
 * response is turned into devices. If it yields any, that shop is opened. If the response is empty
 * or yields no devices, the view model supplies the next shop in the same direction and the
 * activity moves to it.
 */
package com.dallalix.lib_video.activity

import com.teldatro.api.OnResponseCallback
import com.teldatro.model.ungroup.DevicesSets
import com.socks.library.KLog

class GetDeviceListCallback(
    private val deptName: String?,
    private val mActivity: VideoActivity,
    private val depId: Int?,
    private val isRight: Boolean
) : OnResponseCallback<List<DevicesSets>?>() {

    override fun onSuccess(deviceSets: List<DevicesSets>?) {
        super.onSuccess(deviceSets)
        if (!deviceSets.isNullOrEmpty()) {
            val devices = deviceSets[0].convertToDevices(deptName)
            KLog.i(
                mActivity.TAG,
                "jump to new activity~!shopName:" + deptName + ",device size:" + devices?.size
            )
            if (devices.size > 0) {
                // A null depId is passed as 0, and the direction flag is passed inverted.
                mActivity.initNewShopInfo(devices, deptName, depId ?: 0, !isRight)
            } else {
                val shopInfo = mActivity.mVideoModel?.getNextShopInfo(depId, isRight, false)
                mActivity.selectNextShop(shopInfo, isRight)
            }
        } else {
            val shopInfo = mActivity.mVideoModel?.getNextShopInfo(depId, isRight, false)
            mActivity.selectNextShop(shopInfo, isRight)
        }
    }
}
