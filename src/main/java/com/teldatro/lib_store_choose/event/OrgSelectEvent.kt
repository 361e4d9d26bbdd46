/*
 * Wraps one selected StoreOrg in a mutable property as an event payload.
 */
package com.teldatro.lib_store_choose.event

import com.teldatro.lib_store_choose.model.StoreOrg

/**
 *  选择机构事件
 */

class OrgSelectEvent(storeOrg: StoreOrg) {
    var storeOrg: StoreOrg

    init {
        this.storeOrg = storeOrg
    }
}
