/*
 * Single-method callback for list item clicks; the user, invalid-item and journey callbacks have
 * empty defaults, so a lambda can implement it by handling only onItemClick.
 */
package com.teldatro.lib_patrol_shop.listener

import android.view.View
import com.teldatro.model.cruise.CruiseShopHistoryResult

fun interface ICommonItemClickCallback {
    /**
     * 点击item回调
     */
    fun onItemClick(v: View, position: Int)

    /**
     * 点击item用户头像
     */
    fun onUserClick(position: Int, userId: String?, userName: String?) {}

    /**
     * 点击item.无效数据点击时回调
     */
    fun onInvalidClick(position: Int, view: View?) {}

    /**
     * 巡查记录item数据
     */
    fun onJourneyClick(position: Int,data: CruiseShopHistoryResult){}

}
