/*
 * Integer codes 0 to 3 for a job work status: draft, pending grading, not passed and passed.
 */
package com.teldatro.train.constant

object JobWorkStatus {
    /**
     * 草稿类型
     */
    const val TYPE_CACHE = 0

    /**
     * 待批改类型
     */
    const val TYPE_PENDING = 1

    /**
     * 未通过类型
     */
    const val TYPE_NOT_PASS = 2

    /**
     * 已通过类型
     */
    const val TYPE_PASS = 3
}
