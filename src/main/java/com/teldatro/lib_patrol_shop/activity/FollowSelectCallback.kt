/*
 * Handles the contact picker's result for the follow field. It replaces the activity's
 * selectFollowUsers with the chosen users and writes comma-joined names and ids to the label and
 * followSelectedId. A null or empty result blanks the label and the id string. The top step UI is
 * refreshed in both cases.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User

class FollowSelectCallback(private val owner: CruiseCommitNewActivity) : OnContactResultCallback {

    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        if (!ListUtils.isEmpty(userList)) {
            owner.selectFollowUsers.clear()
            owner.selectFollowUsers.addAll(userList as MutableList<User>)
            val name = StringBuilder()
            val userId = StringBuilder()
            userList.forEach {
                name.append(it?.showName).append(",")
                userId.append(it?.id).append(",")
            }
            // The trailing comma is removed, so a single user "A," becomes "A". The id string is
            // trimmed the same way.
            val names = name.toString().substring(0, name.toString().length - 1)
            owner.binding.followTv.text = names
            owner.followSelectedId = userId.toString().substring(0, userId.toString().length - 1)
        } else {
            owner.binding.followTv.text = ""
            owner.followSelectedId = ""
        }
        owner.updateTopStepUI()
    }
}
