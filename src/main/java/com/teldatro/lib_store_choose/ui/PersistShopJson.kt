/*
 * Stores a shop list JSON string through EasyDataStore under one of two keys, chosen by isRemote.
 */
package com.teldatro.lib_store_choose.ui

import com.teldatro.utils.EasyDataStore

private suspend fun StoreChooseActivity.persistShopJson(isRemote: Boolean, jsonString: String) {
    if (isRemote) { //如果是远程，则缓存到 ds.organization.ower
        EasyDataStore.putData(this, "ds.organization.ower", jsonString)
    } else {
        EasyDataStore.putData(this, "ds.organization.all", jsonString)
    }
}
