/*
 * Selectable date entry with ids and nested items; isSelect starts false.
 */
package com.teldatro.model.cruise

data class CruiseExecuteDate(
    val dateName :String?,
    val dateTime :String?,
    val deptId:Int,
    val dbviewshopId:Int,
    var isSelect :Boolean = false,
    var list:List<AiExecuteDateBean>?
)
