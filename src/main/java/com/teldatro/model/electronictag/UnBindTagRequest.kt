/*
 * Unbind request made of user, store and sid strings; pricetagInfoIdArr is a single String rather
 * than a collection.
 */
package com.teldatro.model.electronictag

data class UnBindTagRequest(
    var userId: String,
    var storeId: String,
    var sid: String,
    var pricetagInfoIdArr: String,
)
