/*
 * Holds one chapter's title, its file items, and whether those rows are shown.
 */
package com.teldatro.train.ui.material.adapter

data class CourseDownloadChapterUi(
    val title: String,
    val items: List<CourseDownloadItemUi>,
    var expanded: Boolean = true
)
