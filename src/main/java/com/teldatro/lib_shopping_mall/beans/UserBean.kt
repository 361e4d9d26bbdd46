package com.teldatro.lib_shopping_mall.beans

/**
 * The mall user that /mall/userC/teldatro/login returns (parsed with fastjson and cached as JSON
 * under "CacheMallUser"). Its ticket goes into the common request header and the h5 page URLs.
 */
class UserBean {
    var ticket: String? = null
}
