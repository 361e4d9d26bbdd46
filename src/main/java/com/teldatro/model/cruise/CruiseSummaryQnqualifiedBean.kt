/*
 * Groups QnqualifiedItemBean items under a parent evaluation id and name, plus a mutable selected
 * flag.
 */
package com.teldatro.model.cruise

import java.io.Serializable

data class CruiseSummaryQnqualifiedBean(
    val list: MutableList<QnqualifiedItemBean>,
    val parentEvaluationId: Int,
    val parentEvaluationName: String,
    var isSelected: Boolean,

) : Serializable
