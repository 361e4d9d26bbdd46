/*
 * A job work document record; only fileType is mutable, and it and materialId may be null.
 */
package com.teldatro.model.train

data class JobWorkDocument(
    val documentName: String,
    val documentType: Int,
    val path: String,
    val materialId: Int?,
    var fileType:Int?
)
