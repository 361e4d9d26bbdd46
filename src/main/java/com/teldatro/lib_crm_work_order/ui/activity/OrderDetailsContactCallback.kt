/*
 * Receives the users picked in the contacts screen and hands them to OrderDetailsActivity through
 * appendAtUsers. When the picker was opened from typing in the comment box, isInput is true, and
 * the box first loses its last character before the users are appended.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User

class OrderDetailsContactCallback(
    isInput: Boolean,
    activity: OrderDetailsActivity
) : OnContactResultCallback {
    private val isInput: Boolean
    private val activity: OrderDetailsActivity

    init {
        this.isInput = isInput
        this.activity = activity
    }

    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        // A null or empty selection does nothing; it neither trims the text nor appends users.
        if (ListUtils.isEmpty(userList)) {
            return
        }
        val users: MutableList<User> =
            ArrayList()
        users.addAll(userList as MutableList<User>)
        if (isInput && !ListUtils.isEmpty(userList)) {
            //裁剪@文字
            activity.edtComment.setText(
                activity.edtComment.getRealText().substring(
                    0,
                    activity.edtComment.getRealText().length - 1
                )
            )
        }
        activity.appendAtUsers(users)
    }
}
