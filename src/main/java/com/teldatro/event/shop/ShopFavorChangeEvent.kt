package com.teldatro.event.shop

/**
 * A shop's favour or tag membership changed, so shop and tag lists reload. id is the shop's id, 0
 * when the change concerns no single shop.
 */
class ShopFavorChangeEvent(val id: Int)
