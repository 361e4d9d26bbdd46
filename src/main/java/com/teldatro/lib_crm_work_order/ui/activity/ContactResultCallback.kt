/*
 * Receives users picked in the contact selector and passes a copy of that list to the detail
 * activity's appendAtUsers. When isInput is set, the last character of the comment box text is
 * removed first.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User

class ContactResultCallback(private val isInput: Boolean,private val activity: DynamicFormDetailsActivity) :
    OnContactResultCallback {

    override fun onResult(type: String?, userList: MutableList<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        // A null or empty selection returns here, so the comment text stays unchanged.
        if (ListUtils.isEmpty(userList)) return
        val opUserList = ArrayList<User>()
        opUserList.addAll(userList!!)
        if (isInput) {
            if (!ListUtils.isEmpty(userList)) {

                //去掉@字符
                var edStr = activity.etComment.realText
                // Cuts exactly one character from the end of realText and writes the shorter
                // string back.
                edStr = edStr.substring(0, activity.etComment.realText.length - 1)
                activity.etComment.setText(edStr)
            }
        }
        activity.appendAtUsers(opUserList)
    }

}
