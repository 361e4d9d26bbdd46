package com.teldatro.model.im

/** A user chosen for a new IM group (sent in the create-group body): userId, userName, nickName and portrait. */
class ImUser {
    var userId: Int = 0
    var userName: String? = null
    var nickName: String? = null
    var portrait: String? = null
}
