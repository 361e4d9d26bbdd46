/*
 * Holds one course's study counts, read rate, title, path and id.
 */
package com.teldatro.model.train

/**
 * Not Serializable; isRecommend and score are held as strings.
 */
data class NewCourse(
        var materialCount: Int,
        var studyCount: Int,
        var title: String,
        var readRate: Double,
        var isLastView: Int,
        var path: String,
        var id: Long,
        // 0、无此内容 1、有此内容
        var isRecommend: String,
        // 视频和音频多1个类型为 0" ==> 内部逻辑校验类型
        var score: String,
)
