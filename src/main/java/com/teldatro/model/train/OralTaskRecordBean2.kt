/*
 * Immutable record where only index and sessionId are non-null; score is a nullable Double, unlike
 * OralTaskRecord.
 */
package com.teldatro.model.train

data class OralTaskRecordBean2(
    val submitTime: String?,
    val index: Int,
    val score: Double?,
    val isPass: Int?,
    val duration: Int?,
    val sessionId: String
) {
}
