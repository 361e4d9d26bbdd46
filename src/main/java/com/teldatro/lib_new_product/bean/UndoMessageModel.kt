/*
 * Record of id, content, description and type; only createtime is mutable.
 */
package com.teldatro.lib_new_product.bean

data class UndoMessageModel (
    val id: Int,
    val content : String,
    val description : String,
    var createtime : String,
    val objectType : String
){

}
