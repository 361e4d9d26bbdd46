/*
 * Holds a mutable whitelist of train task type codes, preset to course, exam, material and job (1,
 * 2, 5, 6), which callers may edit.
 */
package com.teldatro.train.constant

class TrainTaskFilter {

    var filterList: MutableList<Int> = ArrayList<Int>().apply {
        add(TrainTaskType.TYPE_COURSE)
        add(TrainTaskType.TYPE_EXAM)
        add(TrainTaskType.TYPE_MATERIAL)
        add(TrainTaskType.TYPE_JOB)
    }

    /**
     * 培训任务类型
     */
    object TrainTaskType {

        const val TYPE_COURSE: Int = 1 // 课程
        const val TYPE_EXAM: Int = 2 // 考试
        const val TYPE_MATERIAL: Int = 5 // 资料
        const val TYPE_JOB: Int = 6 // 任务
    }
}
