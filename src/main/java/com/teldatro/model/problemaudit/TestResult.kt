/*
 * Wraps one optional detection content string, which may be null.
 */
package com.teldatro.model.problemaudit

data class TestResult(
    val detectContent: String?
)
