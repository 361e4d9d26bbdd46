/*
 * Serializable item entry with name, priority, standard and issue-light flags, plus an optional
 * reform prompt.
 */
package com.teldatro.model.problem

import java.io.Serializable

data class Item (
    val id: Int,
    val isHasStandard: Boolean,
    val name: String,
    val priority: Int,
    val reformPrompt: String?,
    val hasIssueLight: Boolean
) : Serializable
