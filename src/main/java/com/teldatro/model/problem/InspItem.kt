/*
 * Inspection item that may carry a nested list of sub-items, or null.
 */
package com.teldatro.model.problem

data class InspItem(
    val id: Int,                    // 巡店项ID
    val name: String,               // 巡店项名称
    val subItems: List<SubItem>? ,   // 子巡店项列表
    val description: String?        // 描述
)
