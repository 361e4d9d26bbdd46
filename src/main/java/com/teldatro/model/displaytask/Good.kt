package com.teldatro.model.displaytask

import java.io.Serializable

/**
 *  "brandName": "娃哈哈",
"obj_id": "7679",
"obj_layer": 2,
"obj_location": 6,
"obj_name": "[黄箱]360全效洁净皮肤喷雾250ml",
"packingTypeName": "箱(12个)",
"sku": "6924706403464",
"secondCateName": "皮肤喷雾"

 */
data class Good(
        val brandName:String?,
        val coverImg:String?,
        val obj_id:String?,
        val obj_layer:Int,
        val obj_location:Int,
        val obj_name:String?,
        val packingTypeName:String?,
        val sku:String?,
        val secondCateName:String?,
        var total_num:Int = 1,
        var obj_result:String?
):Serializable
