package com.teldatro.lib_shopping_mall.beans

/**
 * The enterprise of the mall (parsed with fastjson from the enterprise query's "data"): its id and
 * position, which the nearest-store lookup is sent with.
 */
class EnterpriseBean {
    var id: Int = 0
    var latitude: Float? = null
    var longitude: Float? = null
}
