/*
 * Holds one detection detail record as a mutable, serializable data class; most fields default to
 * zero, false or null.
 */
package com.teldatro.model.problem

import java.io.Serializable

/**
 * Callers must always supply modelLabelId, modelId and modelCode, the only parameters without
 * defaults.
 */
data class DetailListBean(
        var id: Int = 0,
        var taskLogId: Int = 0,
        var normalNums: Int = 0,
        var nums: Int = 0,
        var isNormal: Int = 0,
        var detectContent: String? = null,
        var isGrey: Boolean = false,
        var type: Int = 0,
        var name: String? = null,
        var aiinterval: Int = 0,
        var problemAppearTime: Int = 0,
        var modelLabelId: Int,
        var modelId: Int,
        var modelCode: String?
) : Serializable
