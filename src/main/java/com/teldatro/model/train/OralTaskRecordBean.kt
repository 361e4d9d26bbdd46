/*
 * Immutable aggregate pairing a top score and ranking with a string-to-string map and an
 * OralTaskRecord list.
 */
package com.teldatro.model.train

data class OralTaskRecordBean(
    val topScore: Int,
    val ranking: Int,
    val scoreMap: Map<String, String>,
    val recordList: List<OralTaskRecord>
) {
}
