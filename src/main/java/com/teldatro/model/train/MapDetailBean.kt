package com.teldatro.model.train

/**
 * 包含级别标准是否完成的课程信息
 */
data class MapDetailBean(

        /**
         * 课程封面
         */
        var coverUrl: String,
        /**
         * 学习人数
         */
        var peopleNumber: Int,
        /**
         * 岗位展示字段（挑一个岗位展示）
         */
        var jobNumber: Int,
        /**
         * 课程名称
         */
        var mapName: String,
        /**
         * 状态 ：0 正学 1 已过关
         */
        var status: Int,
        /**
         * 证书描述
         */
        var trainingJobCertifications: List<MapDetailCerDes>,
        /**
         * 课程描述，对应就是证书描述第一项
         */
        var description: String,
        /**
         * 编写人
         */
        var creator: String,
)
