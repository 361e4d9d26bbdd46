/*
 * Serializable holder for an optional list of ShopListObj; the no-argument constructor leaves it
 * null.
 */
package com.teldatro.member.reception.desk.event

import com.teldatro.result.ShopListObj
import java.io.Serializable

class ReceptionSelectGroupShop : Serializable {
    var shopListObjs: List<ShopListObj>? = null
    constructor()
    constructor(shopListObjs: List<ShopListObj>?) {
        this.shopListObjs = shopListObjs
    }

}
