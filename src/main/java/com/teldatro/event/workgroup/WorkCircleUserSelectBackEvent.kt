/*
 * Copies the given users into its own list and keeps the lookAll flag.
 */
package com.teldatro.event.workgroup

import com.teldatro.model.ungroup.User

class WorkCircleUserSelectBackEvent(userList: MutableList<User>?, lookAll: Boolean) {
    var userList: MutableList<User> = ArrayList()

    /**
     * 是否全员可见均为最新选择
     */
    var isLookAll: Boolean = false

    init {
        // Throws on a null userList because of the non-null assertion.
        this.userList.addAll(userList!!)
        this.isLookAll = lookAll
    }
}
