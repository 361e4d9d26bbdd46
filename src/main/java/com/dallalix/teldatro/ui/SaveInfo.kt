/*
 * Resets stored login-related values in one batch: the two flags go to false, DEVICE_ID goes to 0,
 * and every other listed key goes to an empty string.
 */
package com.dallalix.teldatro.ui

import com.teldatro.utils.EasyDataStore

/**
 * 重置登录相关的缓存数据
 */
suspend fun LoginActivity.saveInfoTask() {
    val pairInfo = arrayOf(
        "PUSH_INFO_UPLOAD" to false, //登录上传push信息标志
        "ds.organization.ower" to "",
        "ds.organization.all" to "",
        "ds.organization.group" to "",
        "MANAGER_RECENTLY_LIST" to "",
        "imToken" to "",
        "SELECTED_SHOP_NAME_AND_ID" to "",
        "DEVICE_NAME" to "",
        "DEVICE_ID" to 0,
        "SP_SHOP_FILTER_FROM_LOCAL" to false,
        "SPLAH_PATH" to ""
    )
    EasyDataStore.batchPut(pairInfo)
}
