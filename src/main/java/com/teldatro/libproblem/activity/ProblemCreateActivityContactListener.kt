/*
 * Passes a contact picker result on to ProblemCreateActivity.onContactResult with type, users and
 * the all-at flag, dropping requestViewIndex.
 */
package com.teldatro.libproblem.activity

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.model.ungroup.User

class ProblemCreateActivityContactListener internal constructor(private val activity: ProblemCreateActivity) :
    OnContactResultCallback {

    override fun onResult(type: String?, user: List<User>?, isAllAt: Boolean, requestViewIndex: Int) {
        activity.onContactResult(type, user, isAllAt)
    }
}
