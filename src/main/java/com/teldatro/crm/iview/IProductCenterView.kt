/*
 * Product center callbacks: goods list data that may be null with a refresh flag, a list of goods
 * categories that may be null, or an error message that may be null.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmContractGoodsCategoryListData
import com.teldatro.model.crm.CrmContractGoodsListData
import com.teldatro.ui.base.mvp.view.MvpView

interface IProductCenterView : MvpView {
    fun getContractGoodsList(goodsData: CrmContractGoodsListData?, isRefresh: Boolean)

    fun onError(msg: String?)
    fun getContractGoodsCategoryList(goodsCategoryData: List<CrmContractGoodsCategoryListData>?)
}
