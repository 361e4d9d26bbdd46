/*
 * Mutable data class pairing a group's id, name and order with its TaskProcessFormModel list;
 * isChecked defaults to false.
 */
package com.teldatro.model.calendar

data class TaskFormModel(
        var id: Int,
        var groupName: String,
        var groupId: Int,
        var orderId: Int,
        var processFormList: MutableList<TaskProcessFormModel>,
        var isChecked:Boolean=false
)
