/*
 * Holds one store-opening progress record: percentages kept as strings, finish and total counts,
 * day counts, two Long times, and mutable lists of report items and attachments.
 */
package com.teldatro.lib_store_home.model

import com.teldatro.lib_open_shop.bean.ReportBean

/**
 * Every property is a non-null var, so all must be supplied; data class equality also compares
 * both lists element by element.
 */
data class OpenShopDataModel(
    var timeOutPercent: String,
    var taskPercent: String,

    var isTimeOutNum: Int,
    var depName: String,
    var state: Int,
    var projectFinishNum: Int,
    var projectTotalNum: Int,
    // 已开店天数
    var useTime: Int,

    // 准备天数
    var totalTime: Int,

    var openTime: Long,
    var prepareTime: Long,
    var taskProjects: MutableList<ReportBean>,
    var attachments: MutableList<OpenShopAttachment>
)
