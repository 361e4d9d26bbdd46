/*
 * Data class for one page of content with its paging counts.
 */
package com.teldatro.model.calendar

data class TaskDraftModel(
    var content: MutableList<ContentModel>,
    var pageCount: Int,
    var pageNumber: Int,
    var pageSize: Int,
    var totalCount: Int
)
