/*
 * Holds one stored model reply keyed by session and record IDs, with its score, references and
 * sent files.
 */
package com.teldatro.model.train

data class AiRecordDetail(
    // 服务器为AI会话生成的会话ID
    val sessionId: String,
    // 服务器为AI会话生成的记录ID
    val recordId: String,
    // 大模型生成的响应内容
    var content: String,
    // 回复方式，ai会话为20
    val replyMethod: Int,
    // 回复质量
    val score: Int,
    // 文档联想
    val references: List<AiAboutModel> = emptyList(),
    // 发送的文件
    val fileInfos: List<SseContentRecord> = emptyList(),
)
