/*
 * Holds one help record: the helper, the time, the linked store visit task, the text and the
 * pictures; only id and userId are non-null.
 */
package com.teldatro.model.problem

import java.io.Serializable

data class HelpRecord
    (
    val id: String,              // 帮扶记录ID
    val userId: Int,             // 帮扶人ID
    val userName: String?,       // 帮扶人姓名
    val helpTime: String?,       // 帮扶时间
    val storeVisitTaskId: String?,   // 关联的门店巡店任务ID
    val helpContent: String?,    // 帮扶内容
    val helpImages: List<PicX>?      // 帮扶图片列表
) : Serializable
