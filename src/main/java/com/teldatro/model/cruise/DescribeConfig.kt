package com.teldatro.model.cruise

import java.io.Serializable

/**
 * 检查项描述配置
 */
data class DescribeConfig(
        val qualifiedConfig: InapplicableConfig,
        val unqualifiedConfig: InapplicableConfig,
        val inapplicableConfig: InapplicableConfig
) : Serializable
