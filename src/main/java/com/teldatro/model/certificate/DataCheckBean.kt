/*
 * Pairs check text, fixed once built, with content that can be reassigned later.
 */
package com.teldatro.model.certificate

data class DataCheckBean(
    val checkText: String,
    var content: String
)
