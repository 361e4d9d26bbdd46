package com.teldatro.model.electronictag

/**
 * storeList is non-null, so an empty result is an empty list. The sample storeCode "0001" has
 * leading zeros.
 */
data class GetStoreListResponse(
		/**
		 * storeId : 106
		 * storeCode : 0001
		 * storeName : 平台Demo
		 * regionName : 华东大区
		 * storeAddress : 小程序开发组
		 * storePhone :
		 * inspectionNumber : 0
		 * regionId : 903
		 */
		var storeList: MutableList<Store>
)
