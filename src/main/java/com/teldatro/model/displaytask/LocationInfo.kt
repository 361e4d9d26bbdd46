package com.teldatro.model.displaytask

/**
 *
"brandName": "伊利",
"obj_box": {
"x": 10,
"y": 574,
"width": 100,
"height": 384
},
"obj_id": "7766",
"obj_layer": 2,
"obj_location": 5,
"obj_result": "[{\"name\": \"安慕希希腊风味酸奶200g(2*100g)\",\"id\": 58364,\"num\": 1}]",
"packingTypeName": "箱(12个)",
"secondCate": 88,
"secondCateName": "常温风味酸牛奶",
"sku": "6923700013577"
 */
data class LocationInfo(
        val brandName:String?,
        val coverImg:String?,
        val obj_box:Boxe?,
        val obj_id:String?,
        val obj_layer:Int,
        val obj_location:Int,
        val obj_result:String?,
        val packingTypeName:String?,
        val secondCate:Int,
        val secondCateName:String?,
        val sku:String?
)
