package com.teldatro.model.detective

data class UnReadDetectiveTask(
        var content:String,//这个存储taskId
        var createtime:String,//时间
        var enterpriseId:Int,//类型编号
        var objectId:Int//要查看的对象ID
)
