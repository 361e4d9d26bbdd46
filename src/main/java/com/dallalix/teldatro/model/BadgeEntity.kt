package com.dallalix.teldatro.model

import java.io.Serializable

/**
 * One badge of the "my badges" list: its name and picture, whether the user owns it (null counts
 * as not owned) and when it was obtained. Passed whole to the detail screen, so Serializable.
 */
class BadgeEntity : Serializable {
    var id: Int? = null
    var name: String? = null
    var pictureUrl: String? = null
    var owner: Boolean? = null
    var createTime: String? = null
}
