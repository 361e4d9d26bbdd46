package com.teldatro.model.datastatistics

/**
 * A shop the user may see statistics of (records of PrivilegeShopModel): id, name and wdzDeptId (the
 * shop code shown under the name).
 */
class PrivilegeShopRecords {
    var id: Int = 0
    var name: String? = null
    var wdzDeptId: Int = 0
}
