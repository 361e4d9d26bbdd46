/*
 * Carries one page of TaskAgentModel entries plus total count, page number and page size.
 */
package com.teldatro.model.calendar

data class TaskAgentListModel (
	var totalCount:Int,
	var pageNumber:Int,
	var pageSize:Int,
	var content:MutableList<TaskAgentModel> //任务代办详情
)
