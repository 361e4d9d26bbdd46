/*
 * Holds one category as an id and display-name pair.
 */
package com.teldatro.lib_shopping_mall.beans

data class CategoryBean(
    var id: Int,     //一级类目id
    var categoryName: String    //类目名称
)
