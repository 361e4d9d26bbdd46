/*
 * Holds one evaluation item keyed by string ids; Serializable lets it go through Java
 * serialization.
 */
package com.teldatro.model.cruise

import java.io.Serializable

data class QnqualifiedItemBean(
    val deptId: String,
    val description: String?,
    val evaluationId: String,
    val liveCheckId: String,
    val parentEvaluationId: String,
    val status: Int
):Serializable
