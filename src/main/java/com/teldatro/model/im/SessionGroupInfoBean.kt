package com.teldatro.model.im

/**
 * An IM group's information as the conversation list fetches it for a new group message (handed to
 * getGroupInfoResult; no implementer reads it yet): id and groupName.
 */
class SessionGroupInfoBean {
    var id: Int = 0
    var groupName: String? = null
}
