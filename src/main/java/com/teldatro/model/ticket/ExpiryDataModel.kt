/*
 * Serializable holder for one expiry record, with times kept as strings and statuses as integers.
 */
package com.teldatro.model.ticket

import java.io.Serializable

/**
 * As a plain class, its instances compare by identity.
 */
class ExpiryDataModel(
    var id: Int,
    var expiryDateNo: String,
    var depName: String,
    var videoId: Int,
    var depId: Int,
    var groupId: Int,
    var inputer: String,
    var ticketTime: String,
    var stuff: String,
    var saveMode: String,
    var remarks: String,
    var expireTime: String,
    var expireStatus: Int,
    var handlingStatus: Int,
    var handlingTime: String,
    var createTime: String,
    var saveTimeStr: String,
) :Serializable {


}
