package com.teldatro.model.approve

/**
 * @Description: 行程数据
 */
data class JourneyItem(
    var id:String?,
    var userId:String?,
    var enterpriseId:String?,
    var originDeptId:String?,
    var originLiveCheckTaskId:String?,
    var originDeptName:String?,
    var originDeptLongitude:String?,
    var originDeptLatitude:String?,
    var destinationLiveCheckTaskId:String?,
    var destinationDeptId:String?,
    var destinationDeptLongitude:String?,
    var destinationDeptLatitude:String?,
    var destinationDeptName:String?,
    var amapDistance:String?,
    var amapDuration:String?,
    var amapTaxiFee:String?,
    var amapPolyline:String?,
    var baidumapDistance:String?,
    var baidumapDuration:String?,
    var baidumapTaxiFee:String?,
    var baidumapPolyline:String?,
    var createTime:String?
)
