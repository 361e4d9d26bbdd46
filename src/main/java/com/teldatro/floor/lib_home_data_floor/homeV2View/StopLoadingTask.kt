/*
 * Publishes the filled StoreDataInfo through view.data, then stops the loading animation on the
 * loading and icon images.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.model.homItemData.StoreDataInfo

/**
 * 发布数据并停止加载动画
 */
fun stopLoadingTask(
    view: HomeItemStoreDataView,
    storeDataInfo: StoreDataInfo
) {
    view.data.postValue(storeDataInfo)
    view.stopLoading(view.binding.ivLoadingAnim, view.binding.ivStoreDataIcon)
}
