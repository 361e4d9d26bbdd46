/*
 * Pairs a count string with a list of LCDevice entries.
 */
package com.teldatro.model.devices

data class LCObject(
    var count:String,
    var deviceList: List<LCDevice>
)
