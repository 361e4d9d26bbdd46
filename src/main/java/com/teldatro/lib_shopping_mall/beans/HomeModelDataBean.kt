package com.teldatro.lib_shopping_mall.beans

/**
 * One entry of a home component's data: a banner image, icon, tab or topic, with the action a tap
 * runs (mode: detail, goods-detail, category, page, chart or path; query: its target).
 */
class HomeModelDataBean {
    var name: String? = null
    var imgUrl: String? = null
    var mode: String? = null
    var query: Query? = null
    var goodsList: List<Int>? = null

    class Query {
        var id: Int = 0
        var value: String? = null
        var path: String? = null
    }
}
