package com.teldatro.lib_patrol_shop.beans

/**
 * One shop-closing reason offered on the commit screen: its id (5 is "other", typed by the user)
 * and its name.
 */
data class DepCloseReasonsBean(
    var taskReason: Int?,
    var taskReasonStr: String?
)
