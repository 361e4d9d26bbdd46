/*
 * Holds one detected object's record; every field is nullable with a default, so a record can be
 * built from partial data, and overlapping objects nest as further records of the same type.
 */
package com.teldatro.model.robot

import android.graphics.RectF

data class RawResult(
    var coverImg: Any? = Any(),
    var obj_box: ObjBox? = ObjBox(),
    var obj_id: String? = "",
    var obj_layer: Int? = 0,
    var obj_location: Int? = 0,
    var obj_name: String? = "",
    var obj_result: String? = "",
    var packages: String? = "",
    var packingTypeName: Any? = Any(),
    var sortStatus: Int? = 0,
    var status: Int? = 0,
    var lackTimes: Int? = 0,
    var appUserRect: RectF? = null,//本地使用
    var obj_sub_layer: Int ?= null,
    var superpositionGoods: MutableList<RawResult>? = mutableListOf(),//重叠商品
)
