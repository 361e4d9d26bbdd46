/*
 * Receives goods-quantity rows to edit and signals that the product save succeeded.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmModifyAddressGoodsNumBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmProductEditView : MvpView {
    fun setList(list: List<CrmModifyAddressGoodsNumBean>?)
    fun saveProductSuc()
}
