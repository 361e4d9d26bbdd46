/*
 * Runs the cruise fragment's location check with true, if the fragment exists.
 */
package com.teldatro.lib_patrol_shop.activity

class CruiseLocationCheckAction(private val activity: CruiseShopUnionActivity) {

    fun run() {
        activity.cruiseShopFragment?.doCheckLocation(true)
    }
}
