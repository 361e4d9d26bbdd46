/*
 * View callbacks through which a presenter delivers a loaded list of Abnormal records or an error
 * message.
 */
package com.teldatro.abnormal.iView

import com.teldatro.model.ungroup.Abnormal
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 异常订单list
 */
interface AbnormalOrderNewMainView : MvpView {

    fun getOrderListSuccess(orderList: MutableList<Abnormal>?)

    fun getOrderListError(msg: String?)


}
