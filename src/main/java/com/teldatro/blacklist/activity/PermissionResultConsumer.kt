/*
 * Starts the camera flow when the permission request reports true, and otherwise shows a
 * missing-permission toast, reaching the activity through its listener.
 */
package com.teldatro.blacklist.activity

import com.teldatro.blacklist.R
import com.teldatro.utils.CommonUtils

import io.reactivex.functions.Consumer

class PermissionResultConsumer (private val listener: PhotoDialogClickListener): Consumer<Boolean> {
    override fun accept(aBoolean: Boolean) {
        if (aBoolean) {
            listener.activity.takeVideoOrPhoto()
        } else {
            CommonUtils.showToast(listener.activity.mContext, listener.activity.getString(R.string.no_permission_r_w))
        }
    }
}
