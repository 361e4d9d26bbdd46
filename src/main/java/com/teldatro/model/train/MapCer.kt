package com.teldatro.model.train

/**
 * 等级框
 */
data class MapCer(

        /**
         * 证书名
         */
        var certificationName: String,
        /**
         * 过关状态 0 查看 1 去学习 2 缺岗
         */
        var passStatus: Int,
        /**
         * 去学习数量
         */
        var goNum: Int,
        /**
         * 证书已完成待评级数量
         */
        var readyNum: Int,
        /**
         * 证书id
         */
        var id: Int,
        /**
         * 排序
         */
        var sort: Int,
        /**
         * 是否开锁  0 未开锁 1 已开锁 2 已过关
         */
        var isLock: Int,

        )
