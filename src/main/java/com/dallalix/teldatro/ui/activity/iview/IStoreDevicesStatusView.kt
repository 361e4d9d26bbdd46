package com.dallalix.teldatro.ui.activity.iview

import com.teldatro.ui.base.mvp.view.MvpView

/**
 * A store's device status list and the "notify the shop owner" request: state 0 started,
 * 1 succeeded (data holds the result), 2 failed (data may hold the server's message).
 */
interface IStoreDevicesStatusView : MvpView {

    fun doGetDevicesStatusList4AppResult(state: Int, data: Any?, total: Int)

    fun doNotifyOneShopOwnerResult(state: Int, data: Any?)
}
