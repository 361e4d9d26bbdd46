/*
 * Mutable data holder for an open-shop task with its flow, approver and executor fields;
 * executeIds and flowUserIds default to empty lists but also accept null.
 */
package com.teldatro.model.storehome

data class PushOpenShop(
    var approvalStatus: Int,
    var isFlow: Int, //是否有流程  1 是
    var taskId: Int,
    var formId: Int,
    var flowUserId: Int, //流程审核人ID
    var depName: String,
    var projectName: String,
    var bussinessKey: Int?,
    var url: String?,
    var id: Int,  //开店暂存任务id
    var taskStatus: Int,
    var formVersion: String?,
    var executeIds:List<Int>? = emptyList(), //实例化执行人
    var flowUserIds:List<String>? = emptyList(), // 流程审核人ids
    var executeUserIds: String  //实例化执行人ids
)
