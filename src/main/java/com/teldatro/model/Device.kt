/*
 * Holds one device's identity, status, thumbnail and offline timestamp as an adapter row; itemType
 * defaults to 0, selecting its layout.
 */
package com.teldatro.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Device(
    var depId: Int?,
    var enterpriseId: Any?,
    var id: Int?,
    var name: String?,
    var status: Int?,
    var thirdpartType: Int?,
    var thumbUrl: String?,
    var shopNameByLocal: String?,
    override val itemType: Int = 0,
    var offlineTimeStamp: Long?
) : MultiItemEntity
