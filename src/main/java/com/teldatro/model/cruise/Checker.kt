package com.teldatro.model.cruise

import java.io.Serializable

/**
 * 考核加权-添加权重无限级目录参数
 */
data class Checker(
    val selected: Boolean,
    val selectedValue: String
): Serializable
