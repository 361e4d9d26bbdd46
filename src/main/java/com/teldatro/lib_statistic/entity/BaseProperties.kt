package com.teldatro.lib_statistic.entity

/**
 * @Description: 基本属性
 */
data class BaseProperties(
    var requestId: String,//请求ID
    var userId: Int?,//用户ID
    var userName: String,//用户名
    var enterpriseId: Int,//企业ID
    var enterpriseName: String?,//企业名称
    var type: String,//数据类型
    var appVersion: String,//app版本
    var lib: String,//对sdk的标识
    var libVersion: String,//sdk的版本
    var manufacturer: String,//设备制造商
    var model: String,//设备型号
    var os: String,//操作系统
    var osVersion: String,//系统版本
    var screenHeight: Int,//屏幕高度
    var screenWidth: Int,//屏幕宽度
    var carrier: String,//运营商
    var networkType: String,//网络类型
    var deviceId: String//设备id
)
