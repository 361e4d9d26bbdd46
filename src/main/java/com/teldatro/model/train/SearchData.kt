/*
 * Groups one search response into three lists: materials, training courses and lecturers.
 */
package com.teldatro.model.train

import com.teldatro.model.ungroup.CourseInfor
import java.io.Serializable

/**
 * Any list may be null, so check each one before iterating.
 */
data class SearchData(
    var materialList: List<MaterialSearchData>?,
    var trainingList: List<CourseInfor>?,
    var lecturerList: List<LectureSearchData>?
)  : Serializable
