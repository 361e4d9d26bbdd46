package com.teldatro.model.approve

/**
 * One access request in the propose-message list: the requester (name, avatar), the shop asked for
 * (deptName), valid (1 still open, 0 withdrawn/invalid) and granted (1 authorised). id is sent back
 * when the request is agreed or rejected.
 */
class ProposeMessageInfo {
    var id = 0

    var name: String? = null

    var avatar: String? = null

    var deptName: String? = null

    var valid = 0

    var granted = 0
}
