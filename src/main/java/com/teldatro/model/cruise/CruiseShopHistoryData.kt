package com.teldatro.model.cruise

/**
 * One page of patrol history: the records (items) and the number of pages (pages).
 */
class CruiseShopHistoryData {
    var items: List<CruiseShopHistoryResult>? = null
    var pages: Int = 0
}
