/*
 * Holds one page of PrivilegeShopRecords with a total count defaulting to zero.
 */
package com.teldatro.model.datastatistics

class PrivilegeShopModel {
    var records: MutableList<PrivilegeShopRecords>? = null
    var total = 0
}
