package com.teldatro.model.calendar

/**
 * 巡检规划
 */
data class ContentModel(

    //创建时间
    var createTime:Long,

    //创建人id
    var creatorId:Int,

    //创建人名
    var creatorName:String,

    //企业id
    var enterpriseId:Int,

    var id:Int,

    //名称
    var taskName:String,

)
