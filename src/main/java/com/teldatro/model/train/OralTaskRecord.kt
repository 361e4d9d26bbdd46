/*
 * Immutable record holding an index, an integer score, an integer pass flag and two time strings.
 */
package com.teldatro.model.train

data class OralTaskRecord(
    val userRecordId: Int,
    val index: Int,
    val score: Int,
    val isPass: Int,
    val trainingTime: String,
    val createTime: String
) {
}
