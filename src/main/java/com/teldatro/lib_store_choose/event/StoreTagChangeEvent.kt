/*
 * Holds the passed StoreOrg list by reference in a mutable property, without copying it.
 */
package com.teldatro.lib_store_choose.event

import com.teldatro.lib_store_choose.model.StoreOrg

/**
 *
 * 标签管理店铺选择回调事件
 */

class StoreTagChangeEvent(storeOrgList: List<StoreOrg>) {
    var storeOrgList: List<StoreOrg>

    init {
        this.storeOrgList = storeOrgList
    }
}
