/*
 * Stores the new address, then reports the location to the server.
 */
package com.teldatro.lib_patrol_shop.fragment

/**
 * 巡店变更页面 - 地址更新
 */
internal fun CruiseShopChangeFragment.updateAddress(value: String) {
    address = value
    reportLocationToServer()
}
