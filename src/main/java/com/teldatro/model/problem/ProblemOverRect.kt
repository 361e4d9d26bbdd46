/*
 * Groups string totals with ProblemOverRectBean records. The defaults apply only when an argument
 * is omitted, so explicit nulls remain possible.
 */
package com.teldatro.model.problem

data class ProblemOverRect(
        val total: String? = "0",
        val exceed2DaysTotal: String? = "0",
        val exceed2DaysRate: String? = "0",
        val records: MutableList<ProblemOverRectBean>? = mutableListOf()
)
