/*
 * Holds a plane's id, code, name, width and detectable flag, each nullable with a non-null
 * default.
 */
package com.teldatro.model.robot

data class Plane(
        /**
         * 能否被检测：0/null-不能 1-能
         */
        var isDetectable: Boolean? = false,
        /**
         * 平面编号
         */
        var planeCode: String? = "",
        var planeId: Int? = 0,
        var planeName: String? = "",
        var width: Double? = 0.0
)
