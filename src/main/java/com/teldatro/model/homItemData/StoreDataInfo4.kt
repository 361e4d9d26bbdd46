/*
 * Holds nullable device counts, a total and a rate kept as a String.
 */
package com.teldatro.model.homItemData

data class StoreDataInfo4(
        var total: Int? = null,
        var hasDeviceDepRate: String? = null,
        var hasDeviceDepCount: Int? = null,
        var noDeviceDepCount: Int? = null
)
