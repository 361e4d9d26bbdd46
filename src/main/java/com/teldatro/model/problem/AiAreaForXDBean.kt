/*
 * Holds one area setting: a shape code, a visibility status, and nested lists of AreaDetailBean
 * entries.
 */
package com.teldatro.model.problem

import com.teldatro.model.problemaudit.AreaDetailBean

data class AiAreaForXDBean(
    var isArea: Int = 0,    // 0 无区域框，  1.矩形，        4-多边形
    var areaStatus: Int,         //1区域内可见，2进店可见，3区域外可见
    var areaDetails: List<List<AreaDetailBean>>?
)
