/*
 * Holds a nullable FavorShop and turns it into a ShopListObj on demand, copying only the id, name,
 * latitude and longitude.
 */
package com.teldatro.event.choose

import com.teldatro.model.ungroup.FavorShop
import com.teldatro.result.ShopListObj

class ChooseStoreEvent(var favorShop: FavorShop?) {
    val shopListObj: ShopListObj?
        get() = if (favorShop != null) {
            ShopListObj().apply {
                // The !! is needed because favorShop is a mutable var and cannot be smart-cast.
                id = favorShop!!.id
                name = favorShop!!.name
                latitude = favorShop!!.latitude
                longitude = favorShop!!.longitude
            }
        } else {
            null
        }
}
