/*
 * Mutable, serializable scene record; every field has a default, so it can be built empty and
 * filled later.
 */
package com.teldatro.model.problem

import java.io.Serializable

data class ScenesAi(
    var id: Int = 0,
    var depId: Int = 0,
    var sceneModel: Int = 0,
    var sceneName: String? = null,
    var deviceId: Int = 0,
    var presetNo: Int = 0,
    var standardUrl: String? = null,
    var isDisabled: Int = 0,
    var isExtended: Int = 0,
    var isValid: Int = 0,
    var description: Any? = null,
    var isWatching: Int = 0,
    var toUserid: Any? = null,
    var groupId: Int = 0
): Serializable
