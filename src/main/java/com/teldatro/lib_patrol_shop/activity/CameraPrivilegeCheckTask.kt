/*
 * Runs the activity's camera privilege check, passing true when signinPics is null or empty.
 */
package com.teldatro.lib_patrol_shop.activity

import android.text.TextUtils

internal class CameraPrivilegeCheckTask(
    private val activity: CruiseShopSignActivity
) {
    fun run() {
        activity.checkCameraPrivilege(TextUtils.isEmpty(activity.signinPics))
    }
}
