/*
 * Holds one period's mystery-shopping statistics as mutable, nullable fields that all default to
 * null, so a partly filled instance is valid.
 */
package com.teldatro.model.homItemData

/**
 * Each metric has a def-prefixed twin of the same type; counts are Int, while rates and scores are
 * String.
 */
data class MysteryShoppingInfo1(
        /* 本期总任务数 */
        var currentTaskNum: Int? = null,
        /* 本期总任务数 */
        var defCurrentTaskNum: Int? = null,
        /* 合格数 */
        var passTaskNum: Int? = null,
        /* 合格数 */
        var defPassTaskNum: Int? = null,
        /* 合格率 */
        var passTaskScale: String? = null,
        /* 合格率 */
        var defPassTaskScale: String? = null,
        /* 平均得分 */
        var averageScore: String? = null,
        /* 平均得分 */
        var defAverageScore: String? = null,
        /* 平均得分率 */
        var averageScoreScale: String? = null,
        /* 平均得分率 */
        var defAverageScoreScale: String? = null
)
