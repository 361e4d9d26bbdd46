package com.teldatro.model.train

/**
 * Mutating createTime or contentType changes this record's equals and hashCode.
 */
data class AiRecord(
    // 服务器为AI会话生成的唯一ID（与record_id一致）
    val id: String,
    // 当前记录所属的会话唯一ID，原始会话或新生成的ID
    val sessionId: String,
    // 消息内容
    val content: String,
    // 创建时间
    var createTime: String,
    // 1:单文件 2:多文件 3:文件 4:视频 5:图片 6:混合消息
    var contentType: Int,
    val fileContent: SseContent? = null,
)
