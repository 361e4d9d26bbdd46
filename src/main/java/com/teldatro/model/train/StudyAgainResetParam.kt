/*
 * Holds two mutable integers, id and courseId, compared by value as a data class.
 */
package com.teldatro.model.train

data class StudyAgainResetParam(
    var id: Int,
    var courseId: Int
)
