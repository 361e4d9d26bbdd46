/*
 * Exposes one shared IDevice backed by DeviceBusiness, created lazily on first access.
 */
package com.tuya.iotapp.device.api

import com.tuya.iotapp.device.business.DeviceBusiness

class TYDeviceManager {
    companion object {
        @JvmStatic
        val deviceBusiness: IDevice by lazy {
            DeviceBusiness()
        }
    }
}
