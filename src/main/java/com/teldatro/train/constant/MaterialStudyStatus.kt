package com.teldatro.train.constant

/**
 * 资料列表学习状态
 */
object MaterialStudyStatus {

    /**
     * 未开始
     */
    const val TYPE_NOT_START = 1

    /**
     * 学习中
     */
    const val TYPE_STUDYING = 2

    /**
     * 学习完成
     */
    const val TYPE_FINISH = 3
}
