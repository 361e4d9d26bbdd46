package com.teldatro.model.problem

import java.io.Serializable

/**
 * One picture of the gallery opened from a check-center scene: its url, the scene name and where it
 * came from (type, a SnapShotConstant).
 */
class ProSnapShotEntity : Serializable {
    var picUrl: String? = null
    var name: String? = null
    var type: Int? = null
}
