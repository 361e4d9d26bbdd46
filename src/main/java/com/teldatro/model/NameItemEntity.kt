/*
 * Holds a named item with an id and a nullable checked state.
 */
package com.teldatro.model

data class NameItemEntity(
    val id: Int?,
    var name: String?,
    var isChecked: Boolean?)
