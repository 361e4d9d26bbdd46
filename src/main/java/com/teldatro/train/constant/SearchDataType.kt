/*
 * Integer codes for search data type: 0 all, 1 course, 3 lecture.
 */
package com.teldatro.train.constant

object SearchDataType {
    const val DATA_TYPE_ALL = 0

    const val DATA_TYPE_COURSE = 1

    const val DATA_TYPE_LECTURE = 3
}
