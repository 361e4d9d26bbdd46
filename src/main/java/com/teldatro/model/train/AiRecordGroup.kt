/*
 * Groups a list of AiRecord entries under a single group name.
 */
package com.teldatro.model.train

data class AiRecordGroup(
    val groupName: String,
    val list: List<AiRecord>
)
