package com.teldatro.model.detective

/**
 * 任务创建添加的门店
 */
data class TaskCreateShopBean(
        var depId:Int ?,//存ID
        var shopName:String,//门店名称
        var address:String,//地址(传营业地点)
        var province:String,//所选省
        var city:String,//所选市
        var area:String,//所选区
        var longitude:Double?,//经度
        var latitude:Double?,//纬度
        var isSystem:Boolean)//门店是否来自系统
