/*
 * Asks the shop fragment, if one exists, to re-check location, passing true.
 */
package com.teldatro.lib_patrol_shop.activity

class InviteDialogExitAction(private val activity: CruiseShopUnionActivity) {

    fun run() {
        activity.cruiseShopFragment?.doCheckLocation(true)
    }

}
