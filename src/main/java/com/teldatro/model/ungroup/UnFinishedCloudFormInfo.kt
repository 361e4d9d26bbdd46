/*
 * Holds a cloud form's id, name, pending count, purview and app type.
 */
package com.teldatro.model.ungroup

data class UnFinishedCloudFormInfo(
    var id: Int?,
    var name: String?,
    var pendingCount: Int?,
    var purview: Int?,
    var appType: Int?
)
