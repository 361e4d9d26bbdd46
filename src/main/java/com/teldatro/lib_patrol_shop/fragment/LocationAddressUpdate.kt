/*
 * Stores the given address on the fragment's locationInfo, then reports that location to the
 * server through the supplied handler.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.os.Handler

internal class LocationAddressUpdate(
    private val fragment: CruiseShopNewFragment,
    private val address: String,
    private val handler: Handler,
) {
    suspend operator fun invoke() {
        fragment.locationInfo.address = address
        fragment.reportLocationToServer(handler)
    }
}
