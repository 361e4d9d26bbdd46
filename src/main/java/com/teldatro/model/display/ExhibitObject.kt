/*
 * Four fields are required, with confidence stored as an Int; com_result and imgUrl may be null.
 */
package com.teldatro.model.display

data class ExhibitObject(
    val bbox:String,
    val cls_id:String,
    val confidence:Int,
    val seq_id:Int,
    val com_result:String?,
    val imgUrl:String?
)
