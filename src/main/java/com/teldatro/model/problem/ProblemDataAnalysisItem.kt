/*
 * One named count for analysis lists; name defaults to empty text, not null.
 */
package com.teldatro.model.problem

data class ProblemDataAnalysisItem (
        var name:String? = "",
        var num:Int = 0,
)
