/*
 * Callbacks the create-order screen receives from CreatePresenter: work numbers, the created
 * order, service members and the plate check, with three of the four paired with a failure call.
 */
package com.teldatro.lib_create_order.iview

import com.teldatro.model.handover.UserBo
import com.teldatro.model.smartworkshop.ElectronicBean
import com.teldatro.model.smartworkshop.StationDetailBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICreateOrderView :MvpView{
    fun getWorkNumber(beanList: List<ElectronicBean>)
    fun getWorkNumberFailed(msg:String?)
    fun getCreateResult(beanList: StationDetailBean)
    fun getFailed(msg: String?)
    fun getServiceMember(userBoList: List<UserBo>)
    fun getServiceFailed()
    fun getTestCarNumber(isError: Boolean)
}
