/*
 * Holds a nullable FavorShop and turns it into a ShopListObj on demand, copying only the id, name,
 * latitude and longitude.
 */
package com.teldatro.event.choose

import com.teldatro.model.ungroup.FavorShop
import com.teldatro.result.ShopListObj

class ElectronicChooseEvent(var favorShop: FavorShop?) {
    val shopListObj: ShopListObj?
        get() = if (favorShop != null) {
            ShopListObj().apply {
                id = favorShop!!.id
                name = favorShop!!.name
                latitude = favorShop!!.latitude
                longitude = favorShop!!.longitude
            }
        } else {
            null
        }
}
