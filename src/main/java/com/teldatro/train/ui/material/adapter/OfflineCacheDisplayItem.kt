package com.teldatro.train.ui.material.adapter

import com.teldatro.train.offlinecache.cache.CacheTask

/**
 * Row model for the offline cache list. isSelect is a var so selection can be toggled on the item
 * in place.
 */
data class OfflineCacheDisplayItem(
    val id: String,
    val title: String,
    val typeLabel: String,
    val sizeBytes: Long,
    val sourceLabel: String,
    val coverUrl: String?,
    val trainingId: Int = 0,
    val knowledgeCount: Int = 0,
    val tasks: List<CacheTask>,
    var isSelect: Boolean = false
) {
    // A training entry holding more than one task is shown as a course group
    val isCourseGroup: Boolean get() = trainingId > 0 && tasks.size > 1
}
