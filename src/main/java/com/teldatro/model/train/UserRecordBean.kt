/*
 * Holds a user record id, an isExam value and its oral-task questions.
 */
package com.teldatro.model.train

data class UserRecordBean(
    val isExam: Int,
    val userRecordId: Int,
    val sceneList: List<OralTaskQuestion>,
)
