/*
 * Receives the users chosen in the contact picker and appends them as mentions to the contract
 * detail screen's comment box. An empty or null result is ignored. When isInput is true, the
 * comment text is shortened by its last character before the users are appended.
 */
package com.teldatro.crm.activity

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User

class CrmContractContactCallback(private val isInput: Boolean, private val activity: CrmContractDetailNewActivity) : OnContactResultCallback {

    override fun onResult(
        type: String?,
        userList: List<User>?,
        isAtAll: Boolean,
        requestViewIndex: Int
    ) {
        if (ListUtils.isEmpty(userList)) return
        // The users are copied into a new mutable list before being handed to appendAtUsers.
        val mUserList: MutableList<User> = ArrayList()
        mUserList.addAll(userList!!)

        if (isInput && !ListUtils.isEmpty(userList)) {
            // drop the trailing character that opened the contact picker
            activity.binding.edtComment.setText(activity.binding.edtComment.getRealText().substring(0, activity.binding.edtComment.realText.length - 1))
        }
        activity.appendAtUsers(mUserList)
    }

}
