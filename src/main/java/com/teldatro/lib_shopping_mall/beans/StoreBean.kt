package com.teldatro.lib_shopping_mall.beans

/**
 * The store the mall opens with (the nearest store of the enterprise, parsed with fastjson).
 */
class StoreBean {
    var storeId: Int = 0
}
