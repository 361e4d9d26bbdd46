/*
 * Serializable scene record in which every field, the Int ones included, defaults to null, so
 * readers must handle absent values.
 */
package com.teldatro.model.videosetting

import java.io.Serializable

/**
 * 场景设置
 */
class ShopSceneModel : Serializable {

    var id: String? = null

    var deviceId: String? = null

    var presetNo: String? = null

    var isExtended: Int? = null

    var sceneModel: Int? = null

    var preId: String? = null

    var sceneName: String? = null

    var hasConfig: Int? = null
}
