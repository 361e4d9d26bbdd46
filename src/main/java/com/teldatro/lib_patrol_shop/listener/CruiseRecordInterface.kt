/*
 * Callbacks a cruise record list uses to report item taps, long presses and image taps.
 */
package com.teldatro.lib_patrol_shop.listener

import com.teldatro.model.cruise.CheckAndProblemAppData

// 行巡图片选择监听
interface CruiseRecordInterface {


    fun onItemClick(appData: CheckAndProblemAppData)

    fun onLongItemClick(appData: CheckAndProblemAppData)

    fun onImageClick(urls : List<String>)

}
