package com.oblaria.audiolib.intercom.impl.strategy

import com.oblaria.audiolib.intercom.core.IDeviceStrategy
import com.oblaria.audiolib.intercom.core.model.DeviceType

/**
 * Device Strategy Factory - Factory for creating device-specific strategies
 *
 * This factory creates the appropriate IDeviceStrategy implementation
 * based on the device type, following the Factory Pattern.
 *
 * Usage:
 * ```
 * val strategy = DeviceStrategyFactory.createStrategy(DeviceType.WDZ_NVR)
 * strategy.configureAudioSource(capturer)
 * strategy.configureChannel(sender, deviceConfig, listener)
 * ```
 */
object DeviceStrategyFactory {

    /**
     * Create a strategy for the specified device type
     *
     * @param deviceType The device type
     * @return IDeviceStrategy implementation for the device
     */
    @JvmStatic
    fun createStrategy(deviceType: DeviceType): IDeviceStrategy {
        // This `when` has no else branch, so a new DeviceType does not compile until it is mapped
        // here. Each call returns a new instance, so per-strategy state such as the YuShi
        // handshake flag is never shared.
        return when (deviceType) {
            DeviceType.WDZ_NVR -> WdzNvrStrategy()
            DeviceType.YUSHI -> YuShiStrategy()
            DeviceType.KEDA -> KedaStrategy()
            DeviceType.EZVIZ -> EzvizStrategy()
        }
    }
}
