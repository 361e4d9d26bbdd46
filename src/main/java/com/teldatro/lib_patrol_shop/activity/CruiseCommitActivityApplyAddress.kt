/*
 * Writes the given address onto the activity's held location; nothing happens when aMapLocation is
 * null.
 */
package com.teldatro.lib_patrol_shop.activity

fun CruiseCommitActivity.applyAddressToAMapLocation(address: String?) {
    aMapLocation?.address = address
}
