/*
 * One page of course-library results with its paging counts; all fields have defaults.
 */
package com.teldatro.model.train

data class TrainCourseLibraryPage(
    val pageNumber: Int = 0,
    val pageSize: Int = 0,
    val totalCount: Int = 0,
    val pageCount: Int = 0,
    val content: List<TrainCourseLibraryItem> = listOf()
)
