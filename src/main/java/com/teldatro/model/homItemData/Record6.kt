package com.teldatro.model.homItemData

/**
 * 门店排名
 */
data class Record6 (
    var actualScore:Float?=null ,
    var averageScore:Any?=null ,
    var averageShop:Float?=null ,
    var averageTotalScore:Any?=null ,
    var clientSatisfyScore:Any?=null,
    var defEnterpriseAverageScoreScale:Any?=null,
    var deptNum:Any?=null,
    var enterpriseAverageClientSatisfyScore:Any?=null,
    var enterpriseAverageScore:Any?=null,
    var enterpriseAverageScoreScale:Any?=null,
    var mark:Any?=null,
    var organizeNames:MutableList<String>?=ArrayList(),
    var ranking:Any?=null,
    var shopName:String?=null,
    var shopRanId:Int?=null,
    var submitNum:Int?=null,
    var totalMark:Any?=null
)
