/*
 * Pairs a module and its submodules with a title resource and an optional count that defaults to
 * null.
 */
package com.teldatro.model.crm

data class CategoryConfig(
    val module: String,
    val subModules: Set<String>,
    val titleRes: Int,
    val count: Int? = null
)
