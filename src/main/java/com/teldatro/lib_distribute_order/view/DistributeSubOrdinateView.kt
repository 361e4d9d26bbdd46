/*
 * Screen callback for loading subordinates: the SubOrdinate list on success, a message on failure.
 */
package com.teldatro.lib_distribute_order.view

import com.teldatro.model.distributeorder.SubOrdinate
import com.teldatro.ui.base.mvp.view.MvpView

interface DistributeSubOrdinateView : MvpView {
    fun getSubordinateSuccess(data: List<SubOrdinate>)
    fun getSubordinateFail(msg: String)
}
