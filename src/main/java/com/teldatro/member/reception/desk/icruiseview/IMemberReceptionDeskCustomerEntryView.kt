/*
 * MVP view contract covering shop lists, a Customer list with Load and Refresh callbacks,
 * deletion, tags, remarks, nearby shops, a saved filter type and a saved shop. Each success
 * callback has a matching error callback except getSaveReceptionDeskCustomerEntryShop, which has
 * none.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.membership.Customer
import com.teldatro.model.membership.CustomerInfoAndTagBean
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberReceptionDeskCustomerEntryView : MvpView {
    fun getDepWithDevice(shopListObjs: List<ShopListObj>?)
    fun getDepWithDeviceError()
    fun getReceivebookCustomerLoad(list: List<Customer>?)
    fun getReceivebookCustomerRefresh(list: List<Customer>?)
    fun getReceivebookCustomerError()
    /**
     * Success carries only the list position, not the removed Customer.
     */
    fun deletePersonByFcId(position: Int)
    fun deletePersonByFcIdError()
    fun getReceivebookPersonTag(customerTagBeans: List<CustomerInfoAndTagBean>?, index: Int)
    fun getReceivebookPersonTagError()
    /**
     * Success passes back the remark String together with the position it applies to.
     */
    fun updateRemark(trim: String, position: Int)
    fun updateRemarkError()
    fun getNearbyShops(data: List<ShopListObj>?)
    fun getLastCustomerFilterTypeSuccess(data: String)
    fun getLastCustomerFilterTypeError()
    fun saveLastCustomerFilterTypeSuccess()
    /**
     * Unlike the other error callbacks in this contract, this one receives a message String.
     */
    fun saveLastCustomerFilterTypeError(errorMessage: String)
    /**
     * The shop object is null when no shop has been saved for the current user.
     */
    fun getSaveReceptionDeskCustomerEntryShop(obj: ShopListObj?)
    fun getNearbyShopsError()
}
