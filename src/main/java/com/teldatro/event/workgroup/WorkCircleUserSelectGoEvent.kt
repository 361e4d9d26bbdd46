package com.teldatro.event.workgroup

import com.teldatro.model.ungroup.User

/**
 * 进入用户选择事件
 */
class WorkCircleUserSelectGoEvent(
    var allowedList: MutableList<User>?,
    var canSelectList: MutableList<User>?,
    var fixedAllowedList: MutableList<User>?,
    var isLookAll: Boolean?
)
