/*
 * Data class holding an optional StoreOrg together with a mutable list of StoreOrg entries.
 */
package com.teldatro.lib_store_choose.model

data class StoreOrgResult(
    var storeOrg: StoreOrg?,
    var storeOrgList: MutableList<StoreOrg>
) {
}
