/*
 * Wraps one nullable pointInfo string so it can be passed through Java serialization.
 */
package com.teldatro.model.ai.event

import java.io.Serializable

data class DeviceArea(val pointInfo: String?) : Serializable
