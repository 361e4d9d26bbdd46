/*
 * Stores the leader chosen in the contact picker. Only the first returned user is kept: its
 * showName fills the leader label, its id becomes leaderId and leaderUser is reset to hold just
 * that user. An empty result puts the please-select text back, sets leaderId to null and empties
 * leaderUser.
 */
package com.teldatro.lib_contacts.ui

import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User

internal class ContactAddActivityLeaderResultCallback(private val activity: ContactAddActivity): OnContactResultCallback {

    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        if (!ListUtils.isEmpty(userList)) {
            activity.leaderUser.clear()
            activity.mBinding.tvLeaderSelect.text = userList!![0].showName
            activity.leaderId = userList[0].id
            activity.leaderUser.add(userList[0])
        } else {
            activity.mBinding.tvLeaderSelect.text = activity.getString(R.string.please_select)
            activity.leaderId = null
            activity.leaderUser.clear()
        }
    }
}
