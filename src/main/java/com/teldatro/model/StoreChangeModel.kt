package com.teldatro.model

/**
 * 门店变更记录
 */
class StoreChangeModel {
    /**
     * 操作类型 0未知 1新增 2更新 3删除
     */
    var operationType: Int? = null

    /**
     * 变更前内容
     */
    var beforeContent: String? = null

    /**
     * 变更后内容
     */
    var afterContent: String? = null

    /**
     * 创建时间
     */
    var createTime: String? = null

    /**
     * 操作人
     */
    var userShowName: String? = null

    /**
     * 变更来源 传字段名
     */
    var sourceModule: String? = null

    /**
     * 操作名称
     */
    var operationName: String? = null
}
