/*
 * Tree node with an id and dname, optional children of the same type, and a selection flag that
 * starts false.
 */
package com.teldatro.model.crm

data class RecordData(

    var id: Int,
    var dname: String,
    var childList: MutableList<RecordData>? = null,

    var isSelect: Boolean = false
)
