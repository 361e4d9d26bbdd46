/*
 * Data class pairing a device id and name with its thirdpartType value.
 */
package com.teldatro.model.ungroup

import java.io.Serializable

/**
 * Serializable, and equals and hashCode compare all three fields.
 */
data class DeviceBind(
                      /**
                       * 设备id
                       */
                      var deviceId: Int,
                      /**
                       * 设备名
                       */
                      var deviceName: String,
                      var thirdpartType: Int
) : Serializable
