/*
 * Groups the form, form user and flow ids with an optional form version.
 */
package com.teldatro.model.cruise

data class JSFormElementVo(
    val formId: Int,
    val formUserId: Int,
    val flowId: Int,
    val formVersion: String?
)
