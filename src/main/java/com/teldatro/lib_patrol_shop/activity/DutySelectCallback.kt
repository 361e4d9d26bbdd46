/*
 * Handles the contact picker's result for the on-site duty person. Only the first chosen user is
 * used for the label and onSiteUserId. An empty result blanks the label and sets the id to -1. The
 * top step UI is refreshed in both cases.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User

class DutySelectCallback(private val owner: CruiseCommitNewActivity) : OnContactResultCallback {

    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        if (!ListUtils.isEmpty(userList)) {
            owner.dutySelectList = userList
            owner.binding.dutyToTv.text = owner.dutySelectList!![0].showName
            owner.onSiteUserId = owner.dutySelectList?.get(0)?.id
        } else {
            owner.binding.dutyToTv.text = ""
            owner.onSiteUserId = -1
        }
        owner.updateTopStepUI()
    }
}
