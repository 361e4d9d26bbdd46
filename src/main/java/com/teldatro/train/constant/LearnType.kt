package com.teldatro.train.constant

/**
 * 资料学习类型
 */
object LearnType {

    /**
     * 培训资料
     */
    const val TYPE_MATERIAL = 0

    /**
     * 培训课程
     */
    const val TYPE_COURSE = 1

    /**
     * 课程项目
     */
    const val TYPE_PROJECT = 2

    /**
     * 线下计划
     */
    const val TYPE_MAP = 3

    /**
     * 模块培训
     */
    const val TYPE_TRAIN = 4

    /**
     * 巡店项目
     */
    const val TYPE_PATROL = 5

    /**
     * 线下培训项目 培训资料链接
     */
    const val TYPE_TRAIN_PROJECT = 6
}
