/*
 * Pairs a property name with a float score; data-class equality compares both.
 */
package com.teldatro.model.credit

data class ModuleProperty(
    //0维度名
    var propertyName: String,
    //0维度分数
    var propertyScore: Float
)
