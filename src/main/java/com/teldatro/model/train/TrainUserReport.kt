/*
 * Holds four integer training counts and a fractional study time as one read-only report.
 */
package com.teldatro.model.train

data class TrainUserReport (
    val trainCount : Int,
    val studyCount : Int,
    val learnCount : Int,
    val finishCount : Int,
    val studyTime : Double
)
