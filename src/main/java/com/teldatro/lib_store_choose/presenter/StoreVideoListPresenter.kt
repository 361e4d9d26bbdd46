/*
 * Builds the device list for a store's video screen and starts live playback. The caller fills
 * devicesInfo. getOtherDevicesInfo fetches the store's devices, drops any already in devicesInfo,
 * sorts the rest by status and has the view show getListDataCollection. That method merges both
 * lists once into a cached list, with a placeholder entry between them. getDevicesInfoJumpToPlay
 * fetches the full device set separately and opens playback at the requested device.
 */
package com.teldatro.lib_store_choose.presenter

import android.app.Activity
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.lib_store_choose.ViewInterface.IStoreVideoListView
import com.teldatro.model.Device
import com.teldatro.model.StoreWithDeviceInfo
import com.teldatro.model.ungroup.DevicesSets
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.ToastUtil

/**
 * 门店设备视频列表
 */
class StoreVideoListPresenter : BaseMvpPresenter<IStoreVideoListView>() {
    var devicesInfo:MutableList<Device> = mutableListOf()
    var otherDevicesInfo:MutableList<Device> = mutableListOf()
    var otherDevicesPageState = true

    /**
     * Cached combined list, filled by getListDataCollection and never cleared here.
     */
    private val devicesInfoAllList:MutableList<Device> = mutableListOf()
    /**
     * On the first call that finds the cache empty, it adds devicesInfo, then, if others exist,
     * one placeholder Device whose only non-null argument is 1, then otherDevicesInfo. For
     * example, 2 own plus 3 other devices give 6 entries. Once the cache is filled, later changes
     * to the source lists are not reflected.
     */
    fun getListDataCollection():MutableList<Device>{
        if (devicesInfoAllList.isEmpty()){
            devicesInfoAllList.addAll(devicesInfo)
            if (otherDevicesInfo.isNotEmpty()){
                devicesInfoAllList.add(Device(null, null, null, null, null, null, null, null, 1, null))
                devicesInfoAllList.addAll(otherDevicesInfo)
            }
            return devicesInfoAllList
        }else{
            return devicesInfoAllList
        }
    }

    override fun initialize() {

    }

    /**
     * 获取其他设备列表
     */
    fun getOtherDevicesInfo(storeId:Int){
        CruiseShopApi.getInstance().getShopDeviceListNewLite(storeId.toString(), object :
            OnResponseCallback<List<StoreWithDeviceInfo>?>() {
            override fun onSuccess(data: List<StoreWithDeviceInfo>?) {
                super.onSuccess(data)
                // With no store returned, only devicesInfo is shown.
                if (data!!.isEmpty()){
                    otherDevicesInfo = mutableListOf()
                    view?.apply {
                        setVideoList(getListDataCollection())
                    }
                }else{
                    // removeAll edits the first store's devices list in place, and run then
                    // returns that same list. Example: response ids [1,2,3] and devicesInfo ids
                    // [2] leave [1,3]; null devices give an empty list.
                    otherDevicesInfo = (data[0].devices as MutableList<Device>?)?.removeAll { it  ->
                        devicesInfo.any { device -> it.id == device.id }
                    }?.run {
                        data[0].devices as MutableList<Device>
                    }?: mutableListOf()
                    // Higher status values come first in the extra devices.
                    otherDevicesInfo = otherDevicesInfo.sortedByDescending { it.status }.toMutableList()
                    view?.apply {
                        setVideoList(getListDataCollection())
                    }
                }
            }
        })
    }

    /**
     * 通过storeId获取门店下所有设备信息
     */
    fun getDevicesInfoJumpToPlay(storeName:String,storeId:Int, activity: Activity,currentDeviceId:Int){
        CruiseShopApi.getInstance().getShopDeviceListNew(storeId.toString(),
            object :
            OnResponseCallback<List<DevicesSets>?>() {
            override fun onSuccess(data: List<DevicesSets>?) {
                super.onSuccess(data)
                // With no store returned, a toast is shown and playback is not started.
                if (data!!.isEmpty()) {
                    ToastUtil.showToast(activity, "门店暂无设备")
                    return
                }
                val itemList = data[0].convertToDevices(storeName)
                // Matches by comparing the string id with currentDeviceId as text; with no match
                // the index is -1 and is passed on unchanged.
                val deviceIndex = itemList.indexOfFirst {
                    it.id == currentDeviceId.toString()
                }
                //跳转直播
                CommonIntentUtils.goToPlayVideo(activity, itemList, deviceIndex, storeName, storeId)
            }
        })
    }
}
