/*
 * Callback contract through which a presenter reports three distribute-order loads to the screen:
 * real-time order types, distribute data and kanban data. Each load ends in either a success with
 * its data or a failure with a message.
 */
package com.teldatro.lib_distribute_order.view

import com.teldatro.model.distributeorder.DistributeOrderBean
import com.teldatro.model.distributeorder.DistributeOrderData
import com.teldatro.model.distributeorder.KanBanData
import com.teldatro.ui.base.mvp.view.MvpView

interface DistributeOrderMainView : MvpView {

    fun getOrderTypeRealTimeSuccess(data: List<DistributeOrderBean>)
    fun getOrderTypeRealTimeFail(msg: String)

    fun getDistributeDataSuccess(data: DistributeOrderData)
    fun getDistributeDataFail(msg: String)
    fun getDistributeDataKanBanSuccess(data: KanBanData)
    fun getDistributeDataKanBanFail(msg: String)
}
