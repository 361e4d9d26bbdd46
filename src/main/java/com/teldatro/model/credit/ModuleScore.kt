/*
 * Holds points earned against a module's total, keyed by module id, with description.
 */
package com.teldatro.model.credit

data class ModuleScore(
    //0信用维度id模块
    var propertyModuleId: Int,
    //0获得多少分
    var getScore: Float,
    //0模块总分
    var moduleScore: Float,
    //0模块标题说明
    var propertyModuleDesc: String
)
