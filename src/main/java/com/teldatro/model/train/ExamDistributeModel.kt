package com.teldatro.model.train

/**
 * 试卷分析
 */
data class ExamDistributeModel(
        /**
         * 0-25分人数
         */
        val rate0: Int,
        /**
         * 25-50分人数
         */
        val rate25: Int,
        /**
         * 50-75分人数
         */
        val rate50: Int,
        /**
         * 75-100分人数
         */
        val rate75: Int,
        /**
         * 100分人数
         */
        val rate100: Int,
        /**
         * 单选分数占比
         */
        val single: Int,
        /**
         * 问答分数占比
         */
        val essay: Int,
        /**
         * 多选分数占比
         */
        val multiple: Int,
        /**
         * 判断分数占比
         */
        val judge: Int,
        /**
         * 填空分数占比
         */
        val fill: Int
)
