/*
 * Serializable category tree node whose nullable child list holds more nodes of the same type,
 * with level and selection defaulting to 0 and false.
 */
package com.teldatro.model.train

import java.io.Serializable

data class CategoryBean(
    var id: Int,
    var materialTypeName: String,
    var materialTypeVoList: MutableList<CategoryBean>?,
    var virtual: Boolean,
    var showLevel: Int = 0,
    var isSelect: Boolean = false
) : Serializable
