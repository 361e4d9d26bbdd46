/*
 * When the activity still has no location, this stops location updates, shows a location-failed
 * toast and closes the loading dialog if it is showing; otherwise it does nothing.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.helper.LocationHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.utils.ToastUtil

/**
 * 处理定位失败
 */
fun CruiseCommitNewActivity.handleLocationFailed() {
    if (aMapLocation == null) {
        LocationHelper.getInstance(this)?.onStop()
        ToastUtil.showToast(this, getString(R.string.sign_location_failed))
        if (mLoadingDialog?.isShowing == true) {
            mLoadingDialog?.dismiss()
        }
    }
}
