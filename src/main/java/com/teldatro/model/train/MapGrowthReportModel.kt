package com.teldatro.model.train

/**
 *
 *实体类名:MapGrowthReportModel
 */
data class MapGrowthReportModel(
	/**
	 * 姓名
	 */
	val showName: String,
	/**
	 * 段位名
	 */
	val rankName: String,
	/**
	 * 部门
	 */
	val departmentName: String,
	/**
	 * 岗位名
	 */
	val postName: String,
	/**
	 * 形象照片
	 */
	val url: String,
	/**
	 * 课程全勤率
	 */
	val totalTimes: Double,
	/**
	 * 模块完成数
	 */
	val moduleFinishNum: Int,
	/**
	 * 模块总数
	 */
	val moduleNum: Int,
	/**
	 * 完成任务数
	 */
	val taskFinishNum: Int,
	/**
	 * 任务完成率
	 */
	val taskFinishRate: Double,
	/**
	 * 当前岗位模块
	 */
	val postModuleVoList: List<PostModuleVo>,
)
