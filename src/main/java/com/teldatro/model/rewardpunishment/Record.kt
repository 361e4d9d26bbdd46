/*
 * One reward or penalty entry; as a data class, equality compares all ten fields, and only
 * sourceName and status may be null.
 */
package com.teldatro.model.rewardpunishment

data class Record(
    val id: Int,
    val amount: Float,
    val createTime: String,
    val creatorName: String,
    val deptName: String,
    val targetName: String,
    val source: Int,
    val type: Int,
    val sourceName: String?,
    val status: Int?
){

}
