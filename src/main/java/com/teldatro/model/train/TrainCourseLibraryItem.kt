/*
 * One course-library entry; every field except createName has a default.
 */
package com.teldatro.model.train

data class TrainCourseLibraryItem(
    val id: Int = 0,
    val showName: String = "",
    val credit: Double? = null,
    val duration: Int = 0,
    val createName: String
)
