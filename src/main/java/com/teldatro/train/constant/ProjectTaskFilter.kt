/*
 * Each new instance starts with a mutable filterList of the five ProjectTaskType codes 1, 2, 3, 5
 * and 6. Code 4 is absent, so a type-4 task fails a contains check on this list.
 */
package com.teldatro.train.constant

/**
 * 过滤学习任务
 */
class ProjectTaskFilter {

    var filterList: MutableList<Int> = mutableListOf()

    init {
        filterList.add(ProjectTaskType.TYPE_COURSE)
        filterList.add(ProjectTaskType.TYPE_EXAM)
        filterList.add(ProjectTaskType.TYPE_OFFLINE)
        filterList.add(ProjectTaskType.TYPE_MATERIAL)
        filterList.add(ProjectTaskType.TYPE_JOB)

    }

    object ProjectTaskType {
        /**
         * 课程项目
         */
        const val TYPE_COURSE = 1

        /**
         * 考试
         */
        const val TYPE_EXAM = 2

        /**
         * 线下培训
         */
        const val TYPE_OFFLINE = 3


        /**
         * 培训资料
         */
        const val TYPE_MATERIAL = 5

        /**
         * 岗位作业考核
         */
        const val TYPE_JOB = 6
    }
}
