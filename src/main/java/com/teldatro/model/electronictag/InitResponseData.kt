package com.teldatro.model.electronictag

/**
 * 接口返回
 */
data class InitResponseData(
    var userId:String,//	用户id
    var token:String,//	令牌
)
