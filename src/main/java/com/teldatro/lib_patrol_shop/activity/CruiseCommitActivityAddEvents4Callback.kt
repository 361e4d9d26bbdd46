/*
 * Applies the contact picker's follower result. It replaces selectFollowUsers with the chosen
 * users and writes their comma-joined names and ids to followTv and followSelectedId; an empty
 * result clears both strings.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User

internal class CruiseCommitActivityAddEvents4Callback(private val activity: CruiseCommitActivity) : OnContactResultCallback {
    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        if (!ListUtils.isEmpty(userList)) {
            // Clearing before addAll makes the list equal the latest pick instead of adding to
            // earlier picks.
            activity.selectFollowUsers.clear()
            activity.selectFollowUsers.addAll(userList as MutableList<User>)
            val nameStr = StringBuilder()
            val idStr = StringBuilder()
            userList.forEach {
                // A null entry is appended as the text "null" rather than skipped, so it still
                // takes a slot in both strings.
                nameStr.append(it?.showName).append(",")
                idStr.append(it?.id).append(",")
            }
            activity.binding.followTv.text = nameStr.substring(0, nameStr.length - 1)
            activity.followSelectedId = idStr.substring(0, idStr.length - 1)
        } else {
            activity.binding.followTv.text = ""
            activity.followSelectedId = ""
        }
    }

}
