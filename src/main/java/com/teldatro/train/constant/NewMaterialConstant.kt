package com.teldatro.train.constant

/**
 * 模块培训新版本常量
 */
object NewMaterialConstant {

    /**
     * 推荐模式
     */
    const val RECOMMEND_MODE = 1

    /**
     * 最近打开模式
     */
    const val LAST_MODE = 2

    /**
     * 学习人数
     */
    const val LEARNER_MODE = 3

    /**
     * 最近更新
     */
    const val RECENT_UPDATE_MODE = 4

    /**
     * 资料名称排序
     */
    const val MATERIAL_NAME_MODE = 5

    /**
     * 评分人数
     */
    const val STAR_MODE = 6

    /**
     * 综合评分
     */
    const val SCORE_MODE = 7
}
