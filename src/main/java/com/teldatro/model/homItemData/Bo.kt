/*
 * Per-department inspection item with qualified and unqualified counts; unqualifiedRate is typed
 * Any and is not computed from the counts here.
 */
package com.teldatro.model.homItemData

data class Bo(
    var depId: Int? = null,
    var depName: Any? = null,
    var inspectionItemId: Int? = null,
    var inspectionItemName: String? = null,
    var qualifiedNum: Int? = null,
    var unqualifiedNum: Int? = null,
    var unqualifiedRate: Any? = null
)
