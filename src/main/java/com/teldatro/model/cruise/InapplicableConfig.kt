package com.teldatro.model.cruise

import java.io.Serializable

/**
 * 符合/不符合/不适用配置
 */
data class InapplicableConfig(
        val descRequired: Boolean,
        val descSource: String
) : Serializable
