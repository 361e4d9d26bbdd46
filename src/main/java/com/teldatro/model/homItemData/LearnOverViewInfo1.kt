/*
 * Holds a study count, with rate and time kept as strings; each is null until set.
 */
package com.teldatro.model.homItemData

data class LearnOverViewInfo1(
    var studyNum: Int? = null,
    var studyRate: String? = null,
    var studyTime: String? = null
)
