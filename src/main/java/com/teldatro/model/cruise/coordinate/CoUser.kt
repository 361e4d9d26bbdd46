package com.teldatro.model.cruise.coordinate

/**
 * The user behind a Cooperator of a joint inspection: id and userId (as text), showName, thumbUrl
 * (the avatar shown in the invite list) and staffImageUrl.
 */
class CoUser {
    var id: String? = null
    var userId: String? = null
    var showName: String? = null
    var thumbUrl: String? = null
    var staffImageUrl: String? = null
}
