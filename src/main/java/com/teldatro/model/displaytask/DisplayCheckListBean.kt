/*
 * One check entry with shelf, problem, appeal and handler details, status codes and creation time.
 */
package com.teldatro.model.displaytask

data class DisplayCheckListBean(
    var id:Int,
    val problemShelfId: Int,
    val problemName: String?,
    val shelfName: String?,
    val appealReason: String?,
    val handlerName: String?,
    val status: Int,
    val appealOperation: Int,
    val shelfTaskName: String?=null,
    val qualified: Int,
    val createTime: String?
)
