/*
 * Holds one member's id, name and type, with type defaulting to 1.
 */
package com.teldatro.model.ai.event

data class WaringMemberList(var memberId: Int? = 0, var memberName: String? = null, var memberType: Int = 1) {
}
