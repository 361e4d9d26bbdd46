package com.dallalix.teldatro.ui.activity.iview

import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Device status list of a store and the shop-owner notification; state is 0 on start, 1 on
 * success, 2 on failure (data may be null).
 */
interface IStoreDevicesStatusView : MvpView {

    fun doGetDevicesStatusList4AppResult(state: Int, data: Any?, total: Int)

    fun doNotifyOneShopOwnerResult(state: Int, data: Any?)
}
