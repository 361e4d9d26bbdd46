/*
 * Holds one downloadable attachment row. The chapter and attachment indices locate it, fixed
 * fields describe the file, and the mutable state and byte counters start at IDLE and zero.
 */
package com.teldatro.train.ui.material.adapter

import com.teldatro.model.train.TrainContentChapterAttach

data class CourseDownloadItemUi(
    val chapterIndex: Int,
    val attachIndex: Int,
    val attach: TrainContentChapterAttach,
    val typeName: String,
    val name: String,
    val url: String,
    val filePath: String,
    val supportDownload: Boolean,
    val hasWatermark: Int = 0,
    var state: Int = CourseDownloadState.IDLE,
    var finishedBytes: Long = 0,
    var totalBytes: Long = 0
)
