/*
 * Describes one appendix entry: content and numeric ids are required, while names, times and
 * thumbnail may be null.
 */
package com.teldatro.model.cruise

data class AppendixRecord(
    val appendixContent: String,
    val deptId: Int,
    val deptName: String?,
    val id: Int,
    val taskCrateTime: String?,
    val thumbUrl: String?,
    val userId: Int,
    val userShowName: String?,
    val whichAppendixType: Int
)
