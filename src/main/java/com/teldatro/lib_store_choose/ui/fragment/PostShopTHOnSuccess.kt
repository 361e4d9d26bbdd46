/*
 * Merges fetched store records into the adapter's existing items by matching each record's
 * departmentId to an item id, then refreshes only the rows that changed, on the main thread. Items
 * without a matching record keep their values and are not refreshed.
 */
package com.teldatro.lib_store_choose.ui.fragment

import com.teldatro.model.ungroup.StoreDataModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 扩展函数，处理 postShopTH 成功后的响应逻辑
 */
suspend fun StoreListFragment.postShopTHOnSuccess(storeDataModels: List<StoreDataModel>) {
    // 按 departmentId 转成 Map
    val map = storeDataModels.associateBy { it.departmentId }
    // Collects the adapter positions that receive data. If the input has duplicate departmentIds,
    // associateBy keeps the last record.
    val needsUpdate = mutableListOf<Int>()

    // 直接使用 adapter 的数据
    if (adapter!!.itemCount <= 0) return
    val itemCount = adapter!!.itemCount // 门店总数

    for (i in 0 until itemCount) {
        val item = adapter?.getItem(i)
        val storeDataModel = item?.let { map[it.id] }
        if (storeDataModel != null) {
            // 非空字段才赋值
            storeDataModel.temperature?.let { item?.temperature = it }
            storeDataModel.humidity?.let { item?.humidity = it }
            // Unlike the let-guarded fields, validateDate and departmentTypeName are copied even
            // when they are null.
            item?.validateDate = storeDataModel.validateDate
            storeDataModel.validateStatus?.let { item?.validateStatus = it.toInt() }
            storeDataModel.openStatus?.let { item?.openStatus = it.toInt() }
            item?.departmentTypeName = storeDataModel.departmentTypeName
            needsUpdate.add(i)
        }
    }

    // 在主线程中执行批量更新
    withContext(Dispatchers.Main) {
        // Runs after the loop, so every field write is done before the listed positions are
        // redrawn.
        notifyUpdatedPositions(needsUpdate)
    }
}
