/*
 * Forwards a contact picker result to the submit screen: the type, the chosen users and the at-all
 * flag. The request view index is ignored.
 */
package com.teldatro.libproblem.activity

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.model.ungroup.User

class ProblemSubmitContactResultCallback(
        private val activity: ProblemSubmitActivity
) : OnContactResultCallback {

    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        activity.setData(type, userList as MutableList<User>, isAtAll)
    }
}
