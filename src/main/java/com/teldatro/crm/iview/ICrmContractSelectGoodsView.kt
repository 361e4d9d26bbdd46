/*
 * Callbacks for picking contract goods: a mutable category list and goods data with isRefresh,
 * both nullable, or an error message.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmContractGoodsCategoryListData
import com.teldatro.model.crm.CrmContractGoodsListData
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 选择合同产品
 */
interface ICrmContractSelectGoodsView : MvpView {
    fun getContractGoodsCategoryList(goodsCategoryData: MutableList<CrmContractGoodsCategoryListData>?)
    fun getContractGoodsList(goodsData: CrmContractGoodsListData?, isRefresh: Boolean)
    fun onError(msg: String?)
}
