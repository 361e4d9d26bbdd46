package com.tuya.iotapp.activator.config

import com.tuya.iotapp.activator.bean.DeviceRegistrationResultBean
import com.tuya.iotapp.activator.bean.RegistrationTokenBean
import com.tuya.iotapp.activator.builder.ActivatorBuilder
import com.tuya.iotapp.activator.param.RegistrationTokenParamsBean
import com.tuya.iotapp.common.utils.L
import com.tuya.iotapp.device.bean.SubDeviceBean
import com.tuya.iotapp.network.api.TYNetworkManager
import com.tuya.iotapp.network.request.TYRequest
import com.tuya.iotapp.network.response.ResultListener

/**
 * Device pairing of the IoT SDK. The cloud requests (tokens, results, sub device discovery) go
 * through TYNetworkManager. Stand-in for the Wi-Fi radio part (EZ broadcast / AP hotspot
 * configuration, which the SDK does in native code that no registry serves): no device is
 * reachable, so start() sends nothing to a device and the cloud never reports it registered.
 */
object TYActivatorManager {

    private const val TAG = "TYActivatorManager"
    private const val TOKEN_API = "/v1.0/iot-03/device-registration/tokens"
    private const val TOKEN_RESULT_API = "/v1.0/iot-03/device-registration/tokens/%s"
    private const val SUB_DISCOVER_API = "/v1.0/iot-03/gateways/%s/sub-devices/discover"
    private const val SUB_RESULT_API = "/v1.0/iot-03/gateways/%s/sub-devices"

    private val activator = object : IActivator {
        override fun getRegistrationToken(assetId: String, pairingType: String, timeZoneId: String, extension: Any, listener: ResultListener<RegistrationTokenBean?>) {
            TYNetworkManager.newRequest(TYRequest("POST", TOKEN_API, RegistrationTokenParamsBean(assetId, pairingType, timeZoneId, extension), null))
                .asyncRequest(RegistrationTokenBean::class.java, listener as ResultListener<RegistrationTokenBean>)
        }

        override fun getRegistrationResultToken(token: String, listener: ResultListener<DeviceRegistrationResultBean>) {
            TYNetworkManager.newRequest(TYRequest("GET", String.format(TOKEN_RESULT_API, token), null, null))
                .asyncRequest(DeviceRegistrationResultBean::class.java, listener)
        }

        override fun discoverSubDevices(deviceId: String, duration: Int, listener: ResultListener<Boolean>) {
            TYNetworkManager.newRequest(TYRequest("PUT", String.format(SUB_DISCOVER_API, deviceId), null, mapOf("duration" to duration)))
                .asyncRequest(Boolean::class.javaObjectType, listener)
        }

        override fun querySubDeviceRegistrationResult(deviceId: String, discoveryTime: Long, listener: ResultListener<List<SubDeviceBean?>?>) {
            TYNetworkManager.newRequest(TYRequest("GET", String.format(SUB_RESULT_API, deviceId), null, mapOf("discovery_time" to discoveryTime)))
                .asyncRequestList(SubDeviceBean::class.java, listener as ResultListener<List<SubDeviceBean>>)
        }
    }

    @JvmStatic
    fun getActivator(): IActivator = activator

    @JvmStatic
    fun newEZActivator(builder: ActivatorBuilder): IEZActivator = object : IEZActivator {
        override fun start() {
            L.d(TAG, "EZ pairing of ${builder.ssid}: no device reachable")
        }

        override fun stop() {}
    }

    @JvmStatic
    fun newAPActivator(builder: ActivatorBuilder): IAPActivator = object : IAPActivator {
        override fun start() {
            L.d(TAG, "AP pairing of ${builder.ssid}: no device reachable")
        }

        override fun stop() {}
    }
}
