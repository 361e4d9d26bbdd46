/*
 * Bridges a runtime permission result to the clue detail screen: a grant dials the clue's mobile
 * number, and a denial shows a toast instead.
 */
package com.teldatro.franchisee.ui

import com.teldatro.franchisee.R
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil

class CallPhonePermissionListener(private val activity: ClueDetailNewActivity) : PermissionUtil.PermissionListener {

    override fun onPermissionListener(isGranted: Boolean) {
        if (isGranted) {
            // Nothing is dialed when the detail info or its mobile phone is null.
            activity.infoBean?.let {
                it.mobilePhone?.let { phone ->
                    DeviceUtils.callPhone(activity, phone)
                }
            }
        } else {
            ToastUtil.showToast(activity, activity.getString(R.string.no_call_album))
        }
    }
}
