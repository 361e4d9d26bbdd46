package com.teldatro.model.train

/**
 * ifFlag is 0 when not signed in and 1 when signed in. userId is held as a String.
 */
data class SignDetailListInfo(
    var ifFlag: Int,//0:未签到 1:已签到
    var time: Long,
    var userName: String,//	用户名称
    var thumbUrl: String,//	用户头像
    var userId: String,
)
