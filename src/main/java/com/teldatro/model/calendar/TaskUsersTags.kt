/*
 * Mutable data holder in which tagId is the only required field and every other field defaults to
 * null.
 */
package com.teldatro.model.calendar

data class TaskUsersTags(
    var createTime: Long? = null,
    var tagId: Int,
    var tagName: String? = null,
    var tagUserName: String? = null,
    var thumbUrl: String? = null,
)
