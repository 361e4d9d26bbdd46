/*
 * Mutable holder for a plan entry: tag, display name and an int type.
 */
package com.teldatro.train.constant

data class TaskPlanItem(
    var planTag: String,
    var name: String, // 名称
    var type: Int
)
