package com.teldatro.lib_store_home.model

/**
 * 营业指标数据
 */
data class BusinessIndicatorsDataModel(
    /**
     * 营业指标姓名列表
     */
    val indicatorDataDetails: List<IndicatorDataDetail>?,
    /**
     * 营业指标分析基础配置
     */
    val trendEchartData: TrendEchartData?,
    /**
     * 最大客流
     */
    val maxPassengerFlow: Int?,
    /**
     * 最大客流的日期
     */
    val maxPassengerFlowDate: String?,
    /**
     * 最大客流所在的时段
     */
    val maxPassengerFlowPeriod: String?,
    /**
     * 平均客流
     */
    val avgPassengerFlow: Int?,
    /**
     * 分组分布指标
     */
    val groupDistribution: GroupDistribution,
    /**
     * 顾客停留时长时段大小及占比
     */
    val stayTimeIntervals: List<StayTimeInterval>,
    /**
     * 名次详情
     */
    val saleRank: Int,
    /**
     * 人单价名次详情
     */
    val customerPriceRank: Int,
    /**
     * 导购价位名次详情
     */
    val guidePricePriceRank: Int,
    /**
     * 销售目标值
     */
    val saleGoalDetailVo: SaleGoalDetailVo?,
)
