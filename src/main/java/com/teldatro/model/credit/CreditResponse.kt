package com.teldatro.model.credit

/**
 * Generic envelope; callers needing an absent payload must pick a nullable T.
 */
data class CreditResponse<T>(
    // 状态码
    var code: String,
    // 错误信息
    var message: String,
    // 请求是否有错
    var isError: Boolean,
    // 返回数据
    var data: T
)
