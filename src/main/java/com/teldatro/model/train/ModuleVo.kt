package com.teldatro.model.train

import java.io.Serializable

/**
 *Des:ModuleVo
 */
data class ModuleVo(
        val id: Int,
        val moduleName: String,
        val coverUrl: String,
        val important: Int,  // 0 要选  ；1 可选
        val startTime: String,
        val endTime: String,
        val taskCount: Int,
        val userCount: Int,
        val moduleFinishRate: Double,
) : Serializable
