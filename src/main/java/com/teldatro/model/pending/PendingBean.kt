/*
 * Recursive node whose nullable children list holds further PendingBean instances; parentCode may
 * also be null, and isSelect is the only mutable field.
 */
package com.teldatro.model.pending

import java.io.Serializable

data class PendingBean(
    val children: List<PendingBean>?,
    val code: String,
    val count: Int,
    val name: String,
    val order: Int,
    val parentCode: String?,
    var isSelect: Boolean,
    val inProgressCount: Int,
    val overdueCount: Int,
) : Serializable
