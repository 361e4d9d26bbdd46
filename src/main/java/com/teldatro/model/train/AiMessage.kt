/*
 * Holds one chat message, whose isMe flag marks the sending side, with its file, link, media and
 * knowledge-graph attachments.
 */
package com.teldatro.model.train

/**
 * Var fields still count in the generated equals and hashCode.
 */
data class AiMessage(
    var originalContent: String = "",
    var content: String = "",
    val isMe: Boolean,
    val avatar: String?,
    val recordId: String,
    val isFinal: Boolean = true,
    val uploadType: Int = 0, // 发消息文件上传进度
    val uploadUrl: String = "",// 发消息文件上传Id
    val fileContent: SseContent? = null,
    var urlLinkContent: List<LinkModel> = emptyList(),
    var mediaLinkContent: List<String> = emptyList(),
    // 知识图谱数据
    var aboutLinkList: List<AiAboutModel> = emptyList(),
    var isLoading: Boolean = true,
    var score: Int = 0,//回复质量
)
