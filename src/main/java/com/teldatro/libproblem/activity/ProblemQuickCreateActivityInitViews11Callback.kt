/*
 * Passes contact-picker results to the activity's onContactResult, with the type, users and at-all
 * flag but without requestViewIndex.
 */
package com.teldatro.libproblem.activity

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.model.ungroup.User

internal class ProblemQuickCreateActivityInitViews11Callback(private val activity: ProblemQuickCreateActivity) :
    OnContactResultCallback {
    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        // 回调处理
        activity.onContactResult(type, userList, isAtAll)
    }
}
