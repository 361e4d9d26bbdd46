/*
 * Callback contract a presenter uses to return work-order detail results to its screen: most loads
 * pair a success method taking a list with an error method taking a message, and getWorkNumber has
 * only the list callback.
 */
package com.teldatro.workorder.view

import com.teldatro.model.handover.UserBo
import com.teldatro.model.smartworkshop.ElectronicBean
import com.teldatro.model.ungroup.WorkOrderDetailModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.view.MvpView

interface IWorkOrderDetailView: MvpView {
    fun getWorkOrderListSuccess(list: List<WorkOrderDetailModel>)

    fun getWorkOrderListError(msg: String)

    fun getFirstShopSuccess(shopListObjs: List<ShopListObj>)

    fun getFirstShopError(msg: String)

    fun getCreatorSuccess(userBoList: List<UserBo>)

    fun getCreatorMemberFailed(msg: String)

    fun getWorkNumber(beanList: List<ElectronicBean>)
}
