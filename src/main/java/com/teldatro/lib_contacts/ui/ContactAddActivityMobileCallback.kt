/*
 * Receives the phone check result for ContactAddActivity and sets its SMS switch: on for a valid
 * number, off with a toast for an invalid one.
 */
package com.teldatro.lib_contacts.ui

import com.teldatro.lib_contacts.R
import com.teldatro.utils.AccountCheckUtil
import com.teldatro.utils.ToastUtil

// ===== AccountCheckUtil Callbacks =====

internal class ContactAddActivityMobileCallback(private val activity: ContactAddActivity) : AccountCheckUtil.ICheckMobilePhoneCallback {
    override fun isMobileNum(isLegal: Boolean) {
        if (isLegal) {
            activity.mBinding.switchMsg.isChecked = true
        } else {
            ToastUtil.showToast(activity, activity.getString(R.string.phone_number_not_correct))
            activity.mBinding.switchMsg.isChecked = false
        }
    }
}
