/*
 * Combines department counts for additions, edits, closures and deletions with paging defaults of
 * page 0 and size 60, an optional nested report wrapper and an expand flag that defaults to false.
 */
package com.teldatro.model

data class StoreAmountModel(
    var totalDep: Int,//总部门数
    var addCount: Int,//新增
    var changeCount: Int,//编辑
    var closeCount: Int,//关停
    var deleteCount: Int,//删除
    var changeYearMonth: String? = "", // 修改时间
    var pageNumber: Int = 0,
    var pageSize: Int = 60,
    var wrap: StoreAmountReportWarp? = null,
    var isExpand: Boolean = false,
)
