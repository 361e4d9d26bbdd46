/*
 * Posts the filled StoreInspectionInfo to the view's data holder, then stops the loading animation
 * on the two icon views.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.model.homItemData.StoreInspectionInfo

fun HomeItemStoreInspectionView.stopLoadingAnimation(storeInspectionInfo: StoreInspectionInfo) {
    data.postValue(storeInspectionInfo)
    //停止 loading 动画
    stopLoading(binding.ivLoadingAnim, binding.ivStoreInspectionIcon)
}
