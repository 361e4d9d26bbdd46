/*
 * Paging inputs maxRows and currentPage plus identifiers; only storeName may be null.
 */
package com.teldatro.model.electronictag

data class GetStoreListRequest(
		var userId: String,
		var storeName: String?,
		var maxRows: Int,
		var currentPage: Int,
		var sid: String
)
