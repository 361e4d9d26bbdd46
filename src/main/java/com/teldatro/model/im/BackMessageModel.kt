/*
 * Carries a required id plus an optional CustomerMessageModel list and message text.
 */
package com.teldatro.model.im

data class BackMessageModel(
    var id: String,
    var ress: List<CustomerMessageModel>?,
    var msg:String?
)
