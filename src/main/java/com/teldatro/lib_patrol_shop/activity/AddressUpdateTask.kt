/*
 * Copies an address to the activity's location, address view and field, storing null as an empty
 * string.
 */
package com.teldatro.lib_patrol_shop.activity

internal class AddressUpdateTask(
    private val activity: CruiseShopSignActivity,
    private val address: String?
) {
    fun run() {
        activity.aMapLocation?.setAddress(address)
        activity.binding?.tvAddress?.setText(address)
        activity.address = address ?: ""
    }
}
