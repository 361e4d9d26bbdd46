/*
 * Serializable problem category for key inspections, holding only an id and a name.
 */
package com.teldatro.model.problem

import java.io.Serializable

/**
 * 重点巡查-问题分类
 */
data class ProblemClassifyBean(
        var problemClassifyId: Int = 0,
        var problemClassifyName: String? = null
):Serializable {
    /**
     * Gives the same format a data class would generate by default.
     */
    override fun toString(): String {
        return "ProblemClassifyBean(problemClassifyId=$problemClassifyId, problemClassifyName=$problemClassifyName)"
    }

}
