/*
 * Keeps only plan tasks whose type code is in filterList. A new instance seeds the list with six
 * PlanTaskType codes, and handleFilterData copies the matching tasks into a new list.
 */
package com.teldatro.train.constant

import com.teldatro.model.train.PlanTask

class TaskPlanFilter {

    var filterList: MutableList<Int> = mutableListOf()

    init {
        filterList.add(PlanTaskType.TYPE_COURSE)
        filterList.add(PlanTaskType.TYPE_EXAM)
        filterList.add(PlanTaskType.TYPE_TRAIN)
        filterList.add(PlanTaskType.TYPE_PROJECT)
        filterList.add(PlanTaskType.TYPE_NEW_MAP)
        filterList.add(PlanTaskType.TYPE_TRAIN_PROGRAM)

    }

    object PlanTaskType {
        /**
         * 课程项目
         */
        const val TYPE_COURSE = 1

        /**
         * 考试
         */
        const val TYPE_EXAM = 2

        /**
         * 新版地图
         */
        const val TYPE_NEW_MAP = 6

        /**
         * 培训项目
         */
        const val TYPE_PROJECT = 5

        /**
         * 模块培训
         */
        const val TYPE_TRAIN = 4
        /**
         * 培训计划
         */
        const val TYPE_TRAIN_PROGRAM = 7
    }

    /**
     * 处理过滤逻辑
     */
    fun handleFilterData(dataList: List<PlanTask>): List<PlanTask> {
        // Builds a fresh list in input order and leaves dataList untouched. For example, types [1,
        // 3, 6] keep the tasks of types 1 and 6, because 3 is not seeded. An empty input gives an
        // empty list.
        val tmpList = mutableListOf<PlanTask>()
        dataList.forEach {
            if (filterList.contains(it.taskType)) {
                tmpList.add(it)
            }
        }
        return tmpList
    }
}
