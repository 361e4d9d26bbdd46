/*
 * Screen callback for loading order types: the DistributeOrderBean list on success, a message on
 * failure.
 */
package com.teldatro.lib_distribute_order.view

import com.teldatro.model.distributeorder.DistributeOrderBean
import com.teldatro.ui.base.mvp.view.MvpView

interface DistributeOrderView : MvpView {

    fun getOrderTypeSuccess(data: List<DistributeOrderBean>)
    fun getOrderTypeFail(msg: String)

}
