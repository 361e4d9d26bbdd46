/*
 * Stores the subordinates chosen in the contact picker as a comma-joined id string in subId, a
 * comma-joined name label and a copy of the users in mSubList; an empty result clears all three.
 */
package com.teldatro.lib_contacts.ui

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User

internal class ContactAddActivitySubordinateResultCallback(private val activity: ContactAddActivity): OnContactResultCallback {

    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        if(!ListUtils.isEmpty(userList)){
            var subName = ""
            var members = ""
            for (i in  userList!!) {
                subName = subName + i.showName + ","
                members += i.id.toString() + ","
            }
            // Both loops leave a trailing comma, which is cut off here; the list is non-empty, so
            // each string has at least one character. Users A (id 3) and B (id 7) give "3,7" and
            // "A,B".
            members = members.substring(0, members.length - 1)
            activity.subId = members
            activity.mBinding.tvSubordinateSelect.text = subName.substring(0, subName.length - 1)
            activity.mSubList.clear()
            activity.mSubList.addAll(userList)
        } else{
            activity.mBinding.tvSubordinateSelect.text = ""
            activity.subId = ""
            activity.mSubList.clear()
        }
    }
}
