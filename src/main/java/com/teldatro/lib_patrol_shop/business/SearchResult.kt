package com.teldatro.lib_patrol_shop.business

import com.teldatro.model.cruise.linkage.ElemeGroupedItem

/**
 * 搜索结果
 */
data class SearchResult(
    val filteredItems: List<ElemeGroupedItem>,
    val matchCount: Int
)
