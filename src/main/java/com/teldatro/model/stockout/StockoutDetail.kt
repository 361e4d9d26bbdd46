package com.teldatro.model.stockout

//缺货分析详情
data class StockoutDetail(
    val createTime: String?,
    val depId: Int,
    val depName: String?,
    val shelfName: String?,
    val id: Int,
    val imageUrl: String?,
    val rawResult: String?,
    val vertices: String?,
    val missingRate: String?,
    val standardPicUrl: String?,
    val standardInfo: String?,
    val locationStatusAndNumVo: LocationStatusAndNumVo?,
    val isDevice: Int,
    val warningConf: Int,
    val mergeResult: String?
)
