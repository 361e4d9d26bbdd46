/*
 * Makes the activity's recommend adapter, if present, rebind all items.
 */
package com.teldatro.lib_patrol_shop.activity

/**
 * 通知推荐区域适配器更新
 */
suspend fun notifyRecommendAdapterAction(activity: CruiseShopTourActivityNew) {
    activity.recommendAdapter?.notifyDataSetChanged()
}
