/*
 * Holds a token with its expireTime, a bound flag, and user and group names.
 */
package com.teldatro.lib_video_guidance.model

data class LoginBean(
    var token: String,
    var expireTime: Long,
    var bound: Boolean,
    var userName: String,
    var groupName: String
)
