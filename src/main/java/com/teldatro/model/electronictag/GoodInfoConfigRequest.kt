/*
 * Carries four non-null String keys; every one must be given at construction.
 */
package com.teldatro.model.electronictag

data class GoodInfoConfigRequest(
        var userId: String,
        var goodsInfoId: String,
        var storeId: String,
        var sid: String
)
