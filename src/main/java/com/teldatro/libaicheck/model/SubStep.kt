/*
 * Holds one checkable sub-item; isConfirmed is mutable, and both flags default to false.
 */
package com.teldatro.libaicheck.model

import java.io.Serializable

data class SubStep(
    val id: Long,
    val name: String,
    var isConfirmed: Boolean = false,
    val isImportant: Boolean = false
) : Serializable
