/*
 * Passes a contact-picker result to the clue detail screen: when at least one user is chosen, the
 * first user's name and the current clue id go to the presenter to distribute the clue.
 */
package com.teldatro.crm.activity

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User

class ClueDistributeCallback(private val detailActivity: ClueDetailActivity) : OnContactResultCallback {
    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        if (!ListUtils.isEmpty(userList)) {
            if (detailActivity.getPresenter() != null) {
                detailActivity.getPresenter()!!.postDistributeClue(detailActivity, detailActivity, detailActivity.mCluingId.toString(), userList?.get(0)?.userName)
            }
        }
    }

}
