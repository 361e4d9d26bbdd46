package com.tuya.iotapp.device.api

import com.tuya.iotapp.device.bean.DeviceBean
import com.tuya.iotapp.device.bean.DeviceListBean
import com.tuya.iotapp.device.bean.DeviceSpecificationBean
import com.tuya.iotapp.device.bean.DeviceStandardCommandBean
import com.tuya.iotapp.device.bean.DeviceStatusBean
import com.tuya.iotapp.device.bean.DevicesStatusBean
import com.tuya.iotapp.device.bean.SubDeviceBean
import com.tuya.iotapp.network.response.ResultListener

/**
 * Every operation hands its result to a ResultListener instead of returning it. The shared
 * implementation comes from TYDeviceManager.deviceBusiness, which is a DeviceBusiness. Methods
 * taking an Array<String> act on several devices in one call, while their single-id counterparts
 * act on one. queryCommandSetWithCategory looks up commands by product category, not by device id,
 * so it needs no device.
 */
interface IDevice {
    //规格属性
    fun queryDeviceSpecification(deviceId: String, listener: ResultListener<DeviceSpecificationBean>)

    //查询子设备
    fun querySubDevices(deviceId: String, listener: ResultListener<List<SubDeviceBean>>)

    //查询指令
    fun queryCommandSetWithDeviceId(deviceId: String, listener: ResultListener<DeviceStandardCommandBean>)

    //根据设备的品类来查询指令
    fun queryCommandSetWithCategory(category: String, listener: ResultListener<DeviceStandardCommandBean>)

    //发送指令
    fun sendCommands(deviceId: String, commands: List<DeviceStatusBean>, listener: ResultListener<Boolean>)

    /**
     * 查询指定设备状态
     *
     * @param deviceId  设备id
     * @param listener  回调
     */
    fun queryDeviceStatus(deviceId: String, listener: ResultListener<List<DeviceStatusBean>>)

    //查询多个设备的最后状态
    fun queryDevicesStatus(deviceIds: Array<String>, listener: ResultListener<List<DevicesStatusBean>>)

    /**
     * 查询多个设备详情
     *
     * @param deviceIds  设备id
     * @param listener  回调
     */
    fun queryDevicesInfo(deviceIds: Array<String>, listener: ResultListener<DeviceListBean>)

    /**
     * 查询单个设备详情
     *
     * @param deviceId  设备id
     * @param listener  回调
     */
    fun queryDeviceInfo(deviceId: String, listener: ResultListener<DeviceBean>)

    /**
     * 移除单个设备
     *
     * @param deviceId  设备id
     * @param listener  回调
     */
    fun removeDevice(deviceId: String, listener: ResultListener<Boolean>)

    /**
     * 移除多个设备
     *
     * @param deviceIds  设备id
     * @param listener  回调
     */
    fun removeDevices(deviceIds: Array<String>, listener: ResultListener<Boolean>)

    /**
     * 修改设备名字
     *
     * @param deviceId  设备id
     * @param deviceName  设备名称
     * @param listener  回调
     */
    fun modifyDeviceName(deviceId: String, deviceName: String, listener: ResultListener<Boolean>)

    /**
     * 重置单个设备
     *
     * @param deviceId  设备id
     * @param listener  回调
     */
    fun resetDevice(deviceId: String, listener: ResultListener<Boolean>)
}
