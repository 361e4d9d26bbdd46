/*
 * Mutable linked-score entry with permission flags, a score and a user list.
 */
package com.teldatro.model.cruise

/**
 * Untyped fields default to a plain Any instance rather than null, while score alone defaults to
 * null.
 */
data class LinkScoreInfo(
    var allowModifyLinkedScore: Boolean? = false,
    var allowModifyLinkedUser: Boolean? = false,
    var id: Any? = Any(),
    var inspectionItemId: Any? = Any(),
    var score: Float? = null,
    var taskId: Any? = Any(),
    var userId: Any? = Any(),
    var userList: List<LinkScoreUser>? = ArrayList(),
    var userName: Any? = Any(),
    var valid: Any? = Any()
)
