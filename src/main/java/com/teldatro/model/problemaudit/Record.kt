/*
 * Holds one dated statistics row for a task and department, with inspection, pass, failure and
 * misdetect counts and a failure percentage.
 */
package com.teldatro.model.problemaudit

import java.io.Serializable

/**
 * Being Serializable, instances can go through Java serialization, since Int, Float and String
 * fields all serialize.
 */
data class Record(
    val deptId: Int,
    val deptName: String?,
    val failureCount: Int,
    val failurePercent: Float,
    val id: Int,
    val inspectionCount: Int,
    val labelNames: String?,
    val misdetectCount: Int,
    val passCount: Int,
    val statisticDate: String,
    val taskId: Int,
    val type: Int,
    val taskName: String?,
    val threshold: Int,
    val labelJson: String?
) : Serializable
