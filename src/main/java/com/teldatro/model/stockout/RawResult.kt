/*
 * Describes one detected object by box, layer, location, result and status; every field is
 * nullable, only coverImg reassignable.
 */
package com.teldatro.model.stockout

import com.teldatro.model.displaytask.Boxe

data class RawResult(
    var coverImg: String?,
    val obj_box: Boxe?,
    val obj_id: String?,
    val obj_layer: Int?,
    val obj_location: Int?,
    val obj_result: String?,
    val obj_name: String?,
    val status: Int?//-1空跳过 1 正确  3 错放  2 混排
)
