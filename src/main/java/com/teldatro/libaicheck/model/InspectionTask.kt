/*
 * Holds one room inspection and its steps; storeId defaults to -1, while status and score stay
 * mutable.
 */
package com.teldatro.libaicheck.model

import java.io.Serializable

data class InspectionTask(
    val id: Long,
    val storeId: Long = -1L,
    val storeName: String,
    val roomNumber: String,
    val date: String,
    var status: String,
    var score: Float? = null,
    val steps: List<CheckStep> = emptyList()
) : Serializable
