/*
 * Pairs a scene and error code with an optional picInfo payload, all mutable.
 */
package com.teldatro.model.devices

data class BasePicData(
    var scene: String?,
    var errorCode: String?,
    var picInfo: picInfo?
)
