/*
 * Receives users picked in a selector, stores them on the clue detail screen and allocates the
 * clue to the first one.
 */
package com.teldatro.franchisee.ui

import com.teldatro.common.child.callback.UserSelectCallBack
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User

/**
 * 人员选择回调
 */
class ClueUserSelectCallback1(private val activity: ClueDetailNewActivity) : UserSelectCallBack {
    override fun dispatch(type: String?, userList: MutableList<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        // A null or empty pick leaves the screen's current selection untouched.
        if (ListUtils.isEmpty(userList)) {
            return
        }
        activity.userList?.clear()
        activity.userList?.addAll(userList!!)
        activity.allocationClue(userList!![0].id)
    }

}
