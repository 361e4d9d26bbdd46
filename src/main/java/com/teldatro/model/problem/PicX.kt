/*
 * One picture attachment with its type, thumbnail and full URLs, a remaining count and an optional
 * linked log.
 */
package com.teldatro.model.problem

import java.io.Serializable

data class PicX(
    var attachType: Int = 0,// 类型
    var thumbUrl: String? = "", // 缩略图Url路径
    var url: String? = "",//图片Url路径
    var residualNum: Int = 0,//剩余数量
    var log: AiProblemLog? = null //关联日志
): Serializable
