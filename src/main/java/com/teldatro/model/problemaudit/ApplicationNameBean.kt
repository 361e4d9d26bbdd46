/*
 * Mutable id and nullable name with a selection flag that can be toggled.
 */
package com.teldatro.model.problemaudit

data class ApplicationNameBean(
    var id: Int,
    var applicationName: String?,
    var isSelect: Boolean
)
