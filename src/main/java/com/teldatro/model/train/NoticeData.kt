package com.teldatro.model.train

/**
 * Describe:公告跳转数据
 */
data class NoticeData(var type: String?, var title: String?, var url: String?)
