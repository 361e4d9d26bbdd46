package com.teldatro.model

/**
 * 门店变更记录的筛选条件
 */
class StoreChangeFilterModel {
    /**
     * 开始时间
     */
    var changeStartTime: String = ""

    /**
     *  结束时间
     */
    var changeEndTime: String = ""

    /**
     *  操作类型，多个以逗号隔开
     */
    var changeTypes: String = ""

    /**
     *  操作类型名称，多个以逗号隔开
     */
    var changeTypesName: String = ""

    /**
     *  来源，多个以逗号隔开
     */
    var changeSources: String = ""

    /**
     *  来源名称，多个以逗号隔开
     */
    var changeSourcesName: String = ""
}
