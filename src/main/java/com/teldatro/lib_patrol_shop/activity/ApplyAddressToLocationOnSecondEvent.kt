/*
 * Copies a delivered address into the activity's location, doing nothing when none is set.
 */
package com.teldatro.lib_patrol_shop.activity

/**
 * 把回调到的地址同步到 [DefLocation.address]。
 */
internal fun applyAddressToLocationOnSecondEvent(
    activity: CruiseCommitNewActivity,
    address: String
) {
    activity.aMapLocation?.let { it.address = address }
}
