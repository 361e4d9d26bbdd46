package com.teldatro.model.calendar

/**
 * Only remark may be null; every other field, names included, must be non-null when built.
 */
data class TaskAgentModel (
	var agentUserId:Int, //代理人id
	var agentUserName:String, //代理人姓名
	var applyTime:Long, //申请时间
	var applyUserId:Int, //申请人id
	var applyUserName:String, //申请人姓名
	var endTime:Long, //结束时间
	var enterpriseId:Int, //企业id
	var handoverType:Int, //任务交接类型
	var id:Int,//任务交接Id
	var inspectorNames:String, //督导员人名拼接
	var remark:String? ,//交接人的备注
	var startTime:Long, //开始时间
	var status:Int, //代办状态
	var taskCount:Int//任务条数
)
