/*
 * Holds one exam paper's state, creator and counts, with its submit and pass rates as doubles.
 */
package com.teldatro.model.train

data class ExamResult(
    val id: Int,
    val title: String,
    val paperState: Int,
    val creater: Int,
    val createName: String,
    val coverNum: Int,
    val referenceNum: Int,
    val passNum: Int,
    val submitRate: Double,
    val passRate: Double
)
