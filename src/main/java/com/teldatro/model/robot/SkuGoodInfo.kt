/*
 * Groups image size, merged and raw result lists, missing goods codes and details, and plane,
 * obstacle and shelf names into one value.
 */
package com.teldatro.model.robot

/**
 * Every property is a nullable var with a default, so an empty instance can be built and filled
 * later; only reallyLayers defaults to a read-only list.
 */
data class SkuGoodInfo(
    var imageHeight: Int?=0,
    var imageWidth: Int?=0,
    var mergeResult: MutableList<MergeResultInfo>? = mutableListOf(),
    var imageUrl: String?=null,
    var missingGoodsCode: MutableList<String>? = mutableListOf(),
    var obstacleId: Int?=0,
    var obstacleName: String?="",
    var plane: Int?=0,
    var rawResult: MutableList<RawResult>? = mutableListOf(),
    var reallyLayers: List<Int>? = emptyList(),
    var splitPlaneNo: Int?=0,
    var executeTime: String?="",
    var missingGoodsInfo: MutableList<RobotGoodsDetailInfo>? = mutableListOf(),
    var currentAppTab: Int? = 0,
    var planeName: String?="",
    var childShelfName: String?="",
)
