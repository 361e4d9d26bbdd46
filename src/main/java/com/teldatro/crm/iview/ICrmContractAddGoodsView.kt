/*
 * Callbacks for adding delivery goods: checked and plain goods lists, save and apply results, and
 * errors. isAddOnce is passed back both with the goods list and on save.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmDeliverGoodsInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmContractAddGoodsView:MvpView {
    fun onGetDeliverCheckGoodsList(goodsList: List<CrmDeliverGoodsInfo>?)
    fun onGetDeliverGoodsList(goodsList: List<CrmDeliverGoodsInfo>?, isAddOnce: Boolean)
    fun onError(msg: String?)
    fun onSaveGoodsSuccess(isAddOnce: Boolean)
    fun onApplyDeliversSuccess()
}
