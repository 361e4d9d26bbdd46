/*
 * Delivers the category list and the product list to the contract price step; either list, or any
 * item in it, may be null.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmCateBean
import com.teldatro.model.crm.CrmProductListBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmCreateContractPriceView : MvpView {
    fun setCateList(list: List<CrmCateBean?>?)
    fun setProductList(list: List<CrmProductListBean.CrmProductBean?>?)
}
