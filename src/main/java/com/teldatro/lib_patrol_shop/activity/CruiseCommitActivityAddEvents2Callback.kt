/*
 * Applies the contact picker's duty-person result. The first chosen user's name fills dutyToTv and
 * its id becomes onSiteUserId, while the whole list is kept in dutySelectList.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User

internal class CruiseCommitActivityAddEvents2Callback(private val activity: CruiseCommitActivity) : OnContactResultCallback {
    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        if (!ListUtils.isEmpty(userList)) {
            activity.dutySelectList = userList
            activity.binding.dutyToTv.text = activity.dutySelectList!![0]!!.showName
            activity.onSiteUserId = activity.dutySelectList?.let { it[0] }?.id
        } else {
            // An empty or null result clears the label and resets onSiteUserId to -1.
            activity.binding.dutyToTv.text = ""
            activity.onSiteUserId = -1
        }
    }

}
