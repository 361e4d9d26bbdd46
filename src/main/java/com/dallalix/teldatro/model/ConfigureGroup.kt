package com.dallalix.teldatro.model

/**
 * 配置分组
 */
data class ConfigureGroup(
    /**
     * 组类型
     */
    var groupType: Int,
    /**
     * 组名
     */
    var groupName: String,
    /**
     * 组内推送配置列表
     */
    var pushList: MutableList<ConfigureAllPushBean>,
)
