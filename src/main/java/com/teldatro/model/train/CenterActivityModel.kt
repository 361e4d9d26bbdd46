package com.teldatro.model.train

import java.io.Serializable

/**
 * Desc: 这是活动信息实体类
 */
data class CenterActivityModel(
    var thumbUrl: String,
    var title: String,
    var content: String,
    var link: String,
    var timeliness: Boolean,
    var immediate: Boolean
) : Serializable
