package com.teldatro.lib_store_home.model

/**
 * @Description: 协助帮扶--图片
 */
data class AssistHelpImage(
    var url: String? = null,
    var attachType: Int? = null
)
