/*
 * Pairs an id with examId, which automatic question setting uses.
 */
package com.teldatro.model.train

data class ExamPushBean(
        val id: Int,
        /**
         * 自动出题专用
         */
        var examId: Int
)
