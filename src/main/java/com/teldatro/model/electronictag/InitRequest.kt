package com.teldatro.model.electronictag

/**
 * sid carries a JSON Web Token, and all four fields are non-null Strings.
 */
data class InitRequest(
    var enterpriseId:String,//	主体id
    var WDuserLogin:String,//	登录账号	WeiDian账号
    var WDuserID:String,//	用户id	WeiDian账号id
    var sid:String,//	密钥	通过json WebToken加密生成
)
