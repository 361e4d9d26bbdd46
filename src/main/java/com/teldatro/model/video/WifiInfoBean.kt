/*
 * Immutable pair of a Wi-Fi strength value and a signal level.
 */
package com.teldatro.model.video

data class WifiInfoBean(val wifiStrength: Int, val signalLevel: Int)
