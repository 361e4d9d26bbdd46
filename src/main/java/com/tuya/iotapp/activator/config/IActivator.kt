package com.tuya.iotapp.activator.config

import com.tuya.iotapp.activator.bean.DeviceRegistrationResultBean
import com.tuya.iotapp.activator.bean.RegistrationTokenBean
import com.tuya.iotapp.device.bean.SubDeviceBean
import com.tuya.iotapp.network.response.ResultListener

/** The cloud side of pairing: registration tokens, their results, Zigbee sub device discovery. */
interface IActivator {

    fun getRegistrationToken(assetId: String, pairingType: String, timeZoneId: String, extension: Any, listener: ResultListener<RegistrationTokenBean?>)

    fun getRegistrationResultToken(token: String, listener: ResultListener<DeviceRegistrationResultBean>)

    fun discoverSubDevices(deviceId: String, duration: Int, listener: ResultListener<Boolean>)

    fun querySubDeviceRegistrationResult(deviceId: String, discoveryTime: Long, listener: ResultListener<List<SubDeviceBean?>?>)
}
