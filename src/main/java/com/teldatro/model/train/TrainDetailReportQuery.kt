package com.teldatro.model.train

/**
 * Query for the training detail report.
 *
 * @param userStatus status filter, sent only when not empty
 */
data class TrainDetailReportQuery(
    val startDate: String,
    val endDate: String,
    val resourceIdList: List<Int> = emptyList(),
    val userStatus: List<Int> = emptyList(),
) {
    fun toRequestMap(): Map<String, Any> {
        // linkedMapOf keeps keys in the order they are added.
        val map = linkedMapOf<String, Any>(
            "startDate" to startDate,
            "endDate" to endDate,
            "resourceIdList" to resourceIdList,
        )
        // An empty status list is left out, though resourceIdList is always sent, even when empty.
        if (userStatus.isNotEmpty()) {
            map["userStatus"] = userStatus
        }
        return map
    }
}
