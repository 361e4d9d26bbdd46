/*
 * Serializable scoring setup for one inspection item: integer rule codes, optional detailed rules,
 * and a detail score.
 */
package com.teldatro.model.problem

import com.teldatro.model.obj.DetailedRules
import java.io.Serializable

data class ItemDetail (
    val backScoreRule: Int,      // 退分规则
    val detailRule: List<DetailedRules>?, // 详细规则
    val detailScore: Double?,    // 明细分
    val detailSelectRule: Int,   // 选择规则
    val rulesScoreHasConfig: Boolean,  // 巡检项目是否配置过巡检明细分
    val ruleScore: String?,      // 巡检项目分数
    val timeInCheck: String?     // 巡检时间
): Serializable
