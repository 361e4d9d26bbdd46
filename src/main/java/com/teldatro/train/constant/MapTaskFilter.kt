/*
 * Each new instance starts with a mutable filterList holding the five MapTaskType codes: course 1,
 * exam 2, offline 3, material 5 and 4. Callers may edit the list.
 */
package com.teldatro.train.constant

class MapTaskFilter {

    var filterList: MutableList<Int> = mutableListOf()

    init {
        filterList.add(MapTaskType.TYPE_COURSE)
        filterList.add(MapTaskType.TYPE_EXAM)
        filterList.add(MapTaskType.TYPE_OFFLINE)
        filterList.add(MapTaskType.TYPE_MATERIAL)
        filterList.add(MapTaskType.TYPE_OPERATOR)

    }

    object MapTaskType {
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
         * It is added to filterList after material, so the list order is 1, 2, 3, 5, 4.
         */
        const val TYPE_OPERATOR = 4
    }
}
