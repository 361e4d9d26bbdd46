/*
 * Serializable holder of per-category store and enterprise score rates, all nullable strings.
 */
package com.teldatro.model.storehome

import java.io.Serializable

data class ScoreRate(
    //评分类型
    var category: String? = null,
    //门店评分系数
    var storeScoreRate: String? = null,
    //企业评分系数
    var enterpriseScoreRate: String? = null
): Serializable
