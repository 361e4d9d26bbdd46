package com.teldatro.lib_patrol_shop.business

/**
 * 验证结果
 */
data class ValidationResult(
    val isValid: Boolean,
    val message: String
)
