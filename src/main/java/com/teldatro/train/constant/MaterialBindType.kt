package com.teldatro.train.constant

/**
 * 资料绑定类型
 */
object MaterialBindType {

    /**
     * 绑定资料
     */
    const val BIND_MATERIAL = 1

    /**
     * 绑定课程
     */
    const val BIND_COURSE = 2
}
