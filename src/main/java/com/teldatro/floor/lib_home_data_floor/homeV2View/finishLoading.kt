/*
 * Posts the collected info to the view's data, which is usable from a background thread, then
 * stops the loading animation over the icon.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.model.homItemData.LearnOverViewInfo

/**
 * @description 结束加载
 */
fun finishLoading(view: HomeItemLearnOverView, info: LearnOverViewInfo) {
    view.data.postValue(info)
    val loadingView = view.binding.ivLoadingAnim
    val imageView = view.binding.ivLearnOverviewIcon
    view.stopLoading(loadingView, imageView)
}
