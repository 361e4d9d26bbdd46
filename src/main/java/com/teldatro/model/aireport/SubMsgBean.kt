/*
 * One subscription message record, in which isView is the only mutable field.
 */
package com.teldatro.model.aireport

data class SubMsgBean(
    val endTime: String?,
    val frequencyType: Int,
    val id: Int,
    var isView: Int,
    val startTime: String?,
    val subId: Int,
    val subName: String?
)
