/*
 * Integer codes for where training material comes from; they run 1 to 5, then 7, with no code 6.
 */
package com.teldatro.train.constant

object SourceType {

    /**
     * 课程项目（培训项目资料来源--当前项目）
     */
    const val TYPE_COURSE = 1

    /**
     * 考试项目（培训项目资料来源--当前项目）
     */
    const val TYPE_EXAM = 2

    /**
     * 培训计划（培训项目资料来源--当前项目）
     */
    const val TYPE_PROJECT = 3

    /**
     * 线下计划（培训项目资料来源--线下课程中添加）
     */
    const val TYPE_MAP = 4

    /**
     * 培训项目（培训项目资料来源--培训项目中添加）
     */
    const val TYPE_PLAN = 5

    /**
     * 考试项目资料
     */
    const val TYPE_MAP_ROUTE = 7

}
