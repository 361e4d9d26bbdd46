/*
 * Describes one notice member; memberId is nullable yet defaults to 0, and memberName defaults to
 * null.
 */
package com.teldatro.model.ai.event

data class ApplicationNoticeMember(
    var memberId: Int? = 0,
    var memberType: Int = 0,
    var memberName: String? = null
)
