/*
 * Mutable holder pairing a role's id and name with a check type and two nullable lists of
 * different user types.
 */
package com.teldatro.model.label

import com.teldatro.model.handover.UserBo
import com.teldatro.model.ungroup.User

data class UserRoleBean(
        var roleId:Int,
        var roleName:String,
        var userIds:MutableList<UserBo>?,
        var checkType:Int,
        var userList:MutableList<User>?
)
