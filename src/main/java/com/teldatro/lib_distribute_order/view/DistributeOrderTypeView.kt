/*
 * Screen callback for the distribute-order count load: a DistributeOrderNum on success, a message
 * on failure.
 */
package com.teldatro.lib_distribute_order.view

import com.teldatro.model.distributeorder.DistributeOrderNum
import com.teldatro.ui.base.mvp.view.MvpView

interface DistributeOrderTypeView : MvpView {
    fun getDistributeOrderCountSuccess(data: DistributeOrderNum)
    fun getDistributeOrderCountFail(msg: String)
}
