/*
 * Wraps one FavorShop in a mutable property as an event payload.
 */
package com.teldatro.lib_store_choose.event

import com.teldatro.model.ungroup.FavorShop

class AllDataPosStoreEvent(favorShop: FavorShop) {
    var favorShop: FavorShop

    init {
        this.favorShop = favorShop
    }
}
