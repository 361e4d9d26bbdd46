/*
 * Immutable shop information record. Only depName, openStatus and ipcCurrentCount are non-null, so
 * construction must supply them.
 */
package com.teldatro.model.cruise

data class CruiseShopInformationBean(
        val depName: String,
        val openStatus: Int,
        val logoUrl: String?,
        val tags: List<CruiseShopTagBean>?,
        val validateDate: String?,
        val storeArea: String?,
        val shopOwner: String?,
        val ipcCurrentCount: Int,
        val nextRentDate: String?,
        val validateStatus: Int?,
        val longitude: String?,
        val latitude: String?
)
