/*
 * Carries exam report counts as integers and join, submit and pass rates as floats.
 */
package com.teldatro.model.train

data class TrainExamReport(
    val releaseNum: Int,
    val coverNum: Int,
    val coverTimes: Int,
    val referenceNum: Int,
    val referenceTimes: Int,
    val passTimes: Int,
    val joinRate: Float,
    val submitRate: Float,
    val passRate: Float,
)
