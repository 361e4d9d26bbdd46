/*
 * Receives the contact picker's result for the copy-to field and writes it back into the owning
 * CruiseCommitNewActivity: the chosen users, the at-all flag, a comma-joined name label and a
 * comma-joined id string. A null or empty result clears the stored selection, the label and the
 * ids.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User

class CopyToSelectCallback(private val owner: CruiseCommitNewActivity) : OnContactResultCallback {

    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        if (!ListUtils.isEmpty(userList)) {
            owner.lastSelectList = userList as MutableList<User>
            owner.isAll = isAtAll
            val name = StringBuilder()
            val userId = StringBuilder()
            for (user in userList) {
                name.append(user.showName).append(",")
                userId.append(user.id).append(",")
            }
            // Each user adds a trailing comma, so the last character is dropped: "A,B," becomes
            // "A,B". The same is done to the ids below.
            val names = name.toString().substring(0, name.toString().length - 1)
            owner.binding.copyToTv.text = names
            owner.selectedId = userId.toString().substring(0, userId.toString().length - 1)
        } else {
            owner.lastSelectList.clear()
            owner.binding.copyToTv.text = ""
            owner.selectedId = ""
        }
    }
}
