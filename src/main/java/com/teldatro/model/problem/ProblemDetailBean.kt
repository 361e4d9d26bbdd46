/*
 * Holds one problem record as read-only properties of scalar fields, nested objects and lists, all
 * set once through the constructor.
 */
package com.teldatro.model.problem

import java.io.Serializable

/**
 * Data class equality, hashing, toString and copy cover every property here. Java serialization
 * writes each nested value and fails with NotSerializableException on any non-null one that is not
 * Serializable. Apart from the Int and Boolean fields, only cfg and log are non-null.
 */
data class ProblemDetailBean(
        val aiLog: AiLog?,
        val amount: String?,
        val attachment: List<AttachmentInfo>?,
        val cc: String?,
        val cfg: Cfg,
        val commitTime: String?,
        val createTime: String?,
        val creator: String?,
        val creatorId: Int,
        val curHandler: String?,
        val depId: Int,
        val depName: String?,
        val deviceId: Int?,
        val endTime: String?,
        val id: Int,
        val isCurHandler: Boolean,
        val isInvalid: Int,
        val item: Item?,
        val itemDetail: ItemDetail?,
        val log: List<Log>,
        val option: Option?,
        val pic: List<PicX>?,
        val reformer: String?,
        val remark: String?,
        val score: String?,
        val sourceName: String?,
        val sourceType: Int,
        val standardScore: String?,
        val status: Int,
        val videoTime: String?,
        val claimBackScore: String?,
        val claimNumOneMonth: Int,
        val times: String?,
        val historyId: String?,
        val helpRecords: List<HelpRecord>?,
        val supResult: String?,
        val supDetail: List<SupDetail>?,
) : Serializable
