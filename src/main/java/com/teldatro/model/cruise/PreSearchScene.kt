/*
 * Holds a scene record tied to a device and preset number; every field is mutable, nullable and
 * defaults to null.
 */
package com.teldatro.model.cruise

data class PreSearchScene(
    var depId: Int? = null,
    var depName: String? = null,
    var deviceId: Int? = null,
    var deviceName: String? = null,
    var enterpriseId: Any? = null,
    var presetNo: Int? = null,
    var sceneId: Int? = null,
    var sceneName: String? = null,
    var status: Int? = null,
    var thumbUrl: String? = null
)
