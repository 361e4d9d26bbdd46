package com.teldatro.model.credit

import java.io.Serializable

/**
 * Serializable; all current fields are primitives or String, so default serialization applies.
 */
data class SubModule(
    //0子维度名称
    var propertySubModuleDesc: String,
    //0是否使用(0否 1是)
    var isUse: Boolean,
    //0子维度icon
    var iconImage: String,
    //0子维度Id
    var propertySubmoduleId: Int,
    //0子维度图片
    var detailImage: String
) : Serializable
