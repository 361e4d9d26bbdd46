/*
 * Holds one linked entry for an inspection item, with every field nullable and given a default
 * value.
 */
package com.teldatro.result.patrols

data class SubmitLinkInfo(
    var allowModifyLinkedScore: Boolean? = false,
    var allowModifyLinkedUser: Boolean? = false,
    var id: Any? = Any(),
    var inspectionItemId: Int? = 0,
    var score: Float? = 0f,
    var taskId: Int? = 0,
    var userId: Int? = 0,
    var userList: Any? = Any(),
    var userName: String? = "",
    var valid: Any? = Any()
)
