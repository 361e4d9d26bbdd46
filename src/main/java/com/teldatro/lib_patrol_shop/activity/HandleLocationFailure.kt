/*
 * Acts only when aMapLocation is still null. It stops location updates, shows the location-failed
 * toast and dismisses the loading dialog if it is showing.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.helper.LocationHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.utils.ToastUtil

fun CruiseCommitActivity.handleLocationFailure() {
    if (aMapLocation == null) {
        // getInstance may return null, and in that case stopping is skipped.
        val locationHelper: LocationHelper? = LocationHelper.getInstance(this)
        locationHelper?.onStop()
        ToastUtil.showToast(
            this,
            getString(R.string.sign_location_failed)
        )
        if (null != mLoadingDialog && mLoadingDialog?.isShowing == true) {
            mLoadingDialog?.dismiss()
        }
    }
}
