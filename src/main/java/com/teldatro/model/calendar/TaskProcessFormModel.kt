/*
 * Form template entry with its ids, name, optional icon and versions; isChecked defaults to false,
 * so new entries start unselected.
 */
package com.teldatro.model.calendar

data class TaskProcessFormModel(
        var id: Int,
        var groupId: Int,//表单id
        var processGroupId: Int,//模板id
        var formName: String,//表单 名称
        var icon: String?,
        var versions: String,
        var isChecked: Boolean = false//是否选中
)
