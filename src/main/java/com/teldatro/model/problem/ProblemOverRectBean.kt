/*
 * A non-null record pairing a completeTime string with two integer counts.
 */
package com.teldatro.model.problem

data class ProblemOverRectBean(
        val completeTime: String,
        val num: Int,
        val exceed2DaysNum: Int
)
