/*
 * Describes one chapter attachment as a row in the cache list, keeping its chapter and attachment
 * indices. Its size, selection and cache state can change after creation, and canSelect reads the
 * cache state.
 */
package com.teldatro.train.ui.material.adapter

import com.teldatro.model.train.TrainContentChapterAttach

data class CourseCacheItemUi(
    val chapterIndex: Int,
    val attachIndex: Int,
    val attach: TrainContentChapterAttach,
    val materialId: Int,
    val fileType: Int,
    val typeName: String,
    val name: String,
    val url: String,
    val coverUrl: String,
    val supportCache: Boolean,
    val unsupportedTip: String? = null,
    var sizeBytes: Long = 0L,
    var selected: Boolean = false,
    var cacheState: Int = 0
) {
    // Only cacheable items that are not cached yet can be selected
    val canSelect: Boolean
        get() = supportCache && cacheState == 0
}
