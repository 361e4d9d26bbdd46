/*
 * Applies the contact picker's copy-to result. The user list and the at-all flag are kept on the
 * activity, and the users' names and ids are joined with commas into copyToTv and selectedId.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User

internal class CruiseCommitActivityAddEvents3Callback(private val activity: CruiseCommitActivity) : OnContactResultCallback {
    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        if (!ListUtils.isEmpty(userList)) {
            activity.lastSelectList = userList as MutableList<User>
            activity.isAll = isAtAll
            val nameStr = StringBuilder()
            val idStr = StringBuilder()
            userList.forEach {
                nameStr.append(it!!.showName).append(",")
                idStr.append(it.id).append(",")
            }
            // Dropping the last character removes the trailing comma, so users A (id 3) and B (id
            // 7) give "A,B" and "3,7"; the list is non-empty here, so at least one comma exists.
            activity.binding.copyToTv.text = nameStr.toString().substring(0, nameStr.toString().length - 1)
            activity.selectedId = idStr.toString().substring(0, idStr.toString().length - 1)
        } else {
            (activity.lastSelectList as MutableList<User>).clear()
            activity.binding.copyToTv.text = ""
            activity.selectedId = ""
        }
    }

}
