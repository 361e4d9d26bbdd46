/*
 * Callbacks through which an MvpView receives reception results: paged customer lists, face
 * records, age intervals, tags, device and shop-flow selection lists, record deletion and a saved
 * shop. Several callbacks carry a list position along with their data.
 */
package com.teldatro.reception.list.icruiseview

import com.teldatro.model.membership.CurVipTagListBean
import com.teldatro.model.membership.MemberReceptionAgeModel
import com.teldatro.model.membership.VipBo
import com.teldatro.model.ungroup.MemberShipSelectData
import com.teldatro.model.ungroup.ReceptionCustomerModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipReceptionView: MvpView {
    /**
     * Receives the list position and the VipBo together with the customer model.
     */
    fun receptionCustomerSuccess(receptionCustomerModel: ReceptionCustomerModel,position:Int,hitBean:VipBo)

    fun getFaceRecord(hitBean:VipBo,position:Int)

    fun getFaceRecordError()

    fun getFaceAgeInterval(memberReceptionAgeModels: List<MemberReceptionAgeModel>)

    fun getFaceAgeIntervalError()

    /**
     * Both the list and each of its elements may be null.
     */
    fun getCurVipTag(curVipTagListBeans: List<CurVipTagListBean?>?,position:Int)

    fun getCurVipTagError(error: String)

    fun getReceptionCustomerByPageRefresh(content: List<VipBo>)

    /**
     * Unlike the refresh callback, this list may be null, so implementations must handle that
     * case.
     */
    fun getReceptionCustomerByPageLoad(content: List<VipBo>?)

    fun getReceptionCustomerByPageError(error: String)

    fun getDeviceSuccess(data: MutableList<MemberShipSelectData>?)

    fun shopFlowSuccess(data: MutableList<MemberShipSelectData>?)

    fun deleteRecord(id: String, posto: Int)

    fun deleteRecordError()

    fun error(errorMessage: String)

    fun fail(msg: String)

    fun getSaveShop(shopListObj: ShopListObj?)

    fun getSaveShopError(msg:String)
}
