/*
 * Writes an address onto the activity's location, doing nothing when that is null.
 */
package com.teldatro.lib_patrol_shop.activity

/**
 * 把地址写回到 [DefLocation.address]
 */
internal fun applyAddressToLocation(activity: CruiseCommitNewActivity, address: String) {
    activity.aMapLocation?.let { it.address = address }
}
