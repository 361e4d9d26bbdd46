/*
 * Closes the activity by calling finish when invoked.
 */
package com.teldatro.lib_patrol_shop.activity

suspend fun CruiseShopTourActivityNew.onEventMainThread4_1() {
    finish()
}
