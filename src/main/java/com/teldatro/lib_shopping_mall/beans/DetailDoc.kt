/*
 * Pairs a detail entry's id with its title text.
 */
package com.teldatro.lib_shopping_mall.beans

data class DetailDoc(
        var id: Int,                    // 详情id
        var contentTitle: String        // 标题
)
