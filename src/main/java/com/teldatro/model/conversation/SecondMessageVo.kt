/*
 * Holds one entry of the second-level message list as a data class, so equality, copy and toString
 * cover all twenty-one fields, while readFlag, approveFlag and the tag fields stay reassignable
 * after creation.
 */
package com.teldatro.model.conversation

/**
 * 消息二级列表数据
 */
data class SecondMessageVo(
    val attachmentList: List<Attachment>?,
    val content: String,
    val createAt: String,
    val id: String,
    val title: String,
    val recTime: Long,
    var readFlag: Int,
    var msgTypeCode: String?,
    var objectId: Long?,
    var objectIds: String?,
    var subId: Int?,
    var description: String?,
    var refId: Int?,
    var jsonData: String?,
    var pic: String?,
    var appRoleList: List<String>?,
    var approveFlag: Int,
    var linkUrl: String?,
    var tagView: Boolean,
    var tagViewCount: Int?,
    var tagCode: String?
) {
    /**
     * Builds an entry from id, type and reference data alone; attachments, roles, link and tag
     * count and code become null, title, content, createAt and pic become empty text, recTime and
     * readFlag become 0, and tagView becomes false.
     */
    constructor(
        id: String,
        msgTypeCode: String?,
        objectId: Long?,
        objectIds: String?,
        subId: Int?,
        description: String?,
        refId: Int?,
        jsonData: String?,
        approveFlag: Int,
    ) : this(
        null,
        "",
        "",
        id,
        "",
        0,
        0,
        msgTypeCode,
        objectId,
        objectIds,
        subId,
        description,
        refId,
        jsonData,
        "",
        null,
        approveFlag,
        null,
        false,
        null,
        null
    )
}
