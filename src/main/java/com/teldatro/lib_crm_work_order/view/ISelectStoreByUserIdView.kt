/*
 * Delivers department, product and supplier data, each with a nullable tag beside it, or an error
 * message; departments come as a list, the other two as single data objects.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.model.crmworkorder.DynamicDeptInfo
import com.teldatro.model.crmworkorder.DynamicProductListData
import com.teldatro.model.crmworkorder.DynamicSupplierListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ISelectStoreByUserIdView : MvpView {

    fun getDeptListSuccess(data: List<DynamicDeptInfo>, tag: String?)

    fun getProductListSuccess(data: DynamicProductListData,tag: String?)

    fun getSupplierListSuccess(data: DynamicSupplierListData,tag: String?)

    fun onError(msg: String)
}
