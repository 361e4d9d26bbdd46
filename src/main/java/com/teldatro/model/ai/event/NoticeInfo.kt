/*
 * Status and WaringMemberList entries; the empty constructor uses status 1 with an empty list.
 */
package com.teldatro.model.ai.event

data class NoticeInfo(
    var status: Int,
    var waringMemberList: MutableList<WaringMemberList>?
) {
    constructor() : this(1, arrayListOf())
}
