/*
 * Carries a post's id, name and study status, plus a study rate that may be null and can be
 * reassigned.
 */
package com.teldatro.model.train

data class PostList(
    val id: Int,
    val postName: String,
    val studyStatus: Int,
    var studyRate: Double?
)
