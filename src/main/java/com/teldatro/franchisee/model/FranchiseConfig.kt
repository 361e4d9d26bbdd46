/*
 * Holds two non-null integer status values, one for the franchise public pool and one for
 * transfer.
 */
package com.teldatro.franchisee.model

data class FranchiseConfig(
    var franchisePublicPoolStatus: Int,
    var franchiseTransferStatus: Int
)
