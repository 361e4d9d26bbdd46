package com.teldatro.lib_contacts.data

/**
 * Equality and hashing cover every field; since all are var, changing one after storing the object
 * in a hash set or map strands the entry.
 */
data class DepartmentsCardBo(
    var id: Int,//部门id
    var shopId: String?,//门店编号
    var name:String,//部门名称
    var departmentTypeName:String?,//部门类型
    var openStatus:Int?,//开业状态
    var openStatusName:String?,//开业状态名称
    var userOrganizeUserNum:Int?,//人员
    var certificateUserNum:Int?,//有证书的人员
    var shopManager:String?,//店长
    var monthPassengerFlow:Int?,//月客流
    var ringRate:Int?,//环比率
    var todayPassengerFlow:Int?,//今日客流
    var todayOutsidePassengerFlow:Int?,//今日进店客流
    var score:Double?,//绩效得分
    var scoreTrend:Int?,//绩效得分变化状态
    var problemToRectification:Int?,//待整改
    var problemToRecheck:Int?//待复检
)
