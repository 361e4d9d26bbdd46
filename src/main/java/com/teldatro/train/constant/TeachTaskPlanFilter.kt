/*
 * Keeps only the plan tasks whose reviewType is in a mutable whitelist, which starts with just the
 * work-inspect type.
 */
package com.teldatro.train.constant

import com.teldatro.model.train.MainPlanNewTask

class TeachTaskPlanFilter {
    var filterList: MutableList<Int> = ArrayList<Int>().apply {
        add(TeacherPlanTaskType.TYPE_WORK_INSPECT)
    }

    /**
     * Builds a new list in input order; empty input or an emptied filterList gives an empty
     * result.
     */
    fun handleFilterData(dataList : List<MainPlanNewTask>) : List<MainPlanNewTask> {
        val filterTasks = ArrayList<MainPlanNewTask>()
        dataList.forEach { task ->
            if (filterList.contains(task.reviewType)) {
                filterTasks.add(task)
            }
        }
        return filterTasks
    }

    object TeacherPlanTaskType {
        const val TYPE_WORK_INSPECT : Int = 0x01
    }
}
