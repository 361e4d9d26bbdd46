/*
 * Plain data holder for one record, with numeric ids and string fields.
 */
package com.teldatro.model.crm

data class SpyRecordModel(
    var id: Int,
    var cluingId: Int,
    var title: String,
    var text: String,
    var time: String,
    var createTime: String,
    var textReferences: String
)
