/*
 * Goods category: required code and name, optional iconUrl, and a non-null mutable SubCate list.
 */
package com.teldatro.model.display

data class GoodsCateBean(
        val code: Int,
        val name: String,
        val iconUrl: String?,
        val subCateList: MutableList<SubCate>
)
