/*
 * Groups cache items under a chapter title, and the chapter starts expanded.
 */
package com.teldatro.train.ui.material.adapter

data class CourseCacheChapterUi(
    val title: String,
    val items: List<CourseCacheItemUi>,
    var expanded: Boolean = true
)
