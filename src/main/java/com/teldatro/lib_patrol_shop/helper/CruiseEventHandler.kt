/*
 * Holds a CruiseShopViewModel, an optional fragment callback and a log tag; the class declares no
 * methods.
 */
package com.teldatro.lib_patrol_shop.helper

import com.teldatro.lib_patrol_shop.listener.ICruiseShopFragmentCallBack
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel

/**
 * 说明：巡店事件处理器
 */
class CruiseEventHandler(
    private val viewModel: CruiseShopViewModel,
    private val callback: ICruiseShopFragmentCallBack?
) {

    private val TAG = "CruiseEventHandler"
}
