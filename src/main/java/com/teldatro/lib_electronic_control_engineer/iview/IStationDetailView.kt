/*
 * Callbacks a view implements to receive station details, order details, sign results and station
 * status from StationDetailPresenter.
 */
package com.teldatro.lib_electronic_control_engineer.iview

import com.teldatro.model.smartworkshop.CreateOrderDetailBean
import com.teldatro.model.smartworkshop.StationDetailBean
import com.teldatro.model.smartworkshop.StationStatusBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IStationDetailView : MvpView {
    /**
     * Receives null when the detail request fails, because the presenter does not call queryFailed
     * for that request.
     */
    fun queryStationInfo(bean: StationDetailBean?)

    fun queryFailed(msg: String?)

    fun getCreateOrderSuccess(list: CreateOrderDetailBean)

    fun getSignResult(isError: Boolean)

    fun getStationStatus(isSuccess: Boolean, data: StationStatusBean?)
}
