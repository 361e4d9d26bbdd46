/*
 * Nullable store record with its devices as a MultiItemEntity; devices defaults to an empty list
 * and itemType to 0.
 */
package com.teldatro.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class StoreWithDeviceInfo(
        var deviceCount: Int?,
        var devices: List<Device>? = arrayListOf(),
        var id: Int?,
        var name: String?,
        override val itemType: Int = 0
) : MultiItemEntity
