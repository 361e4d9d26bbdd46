/*
 * Three result callbacks: a list of child goods items, a goods list info object, or an error
 * message, and every argument may be null.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmCostCenterGoodsListInfo
import com.teldatro.model.crm.CrmCostCenterGoodsListInfoChild
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmCostCenterServiceSubscribeView: MvpView {
    fun getChildList(data: List<CrmCostCenterGoodsListInfoChild>?)
    fun getErrorList(errorMessage: String?)
    fun getModuleList(data: CrmCostCenterGoodsListInfo?)
}
