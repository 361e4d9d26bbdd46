/*
 * Callbacks a view implements to receive a page of abnormal orders or an error message.
 */
package com.teldatro.abnormal.iView

import com.teldatro.model.ungroup.Abnormal
import com.teldatro.ui.base.mvp.view.MvpView

interface IAbnormalOrderNewAllListView : MvpView {
    fun getOrderListSuccess(orderList: List<Abnormal?>?)
    fun getOrderListError(msg: String?)
}
