/*
 * Callback a detail screen implements to receive one enterprise model, which may be null.
 */
package com.teldatro.supplychain.view

import com.teldatro.supplychain.model.SupplyChainEnterpriseModel
import com.teldatro.ui.base.mvp.view.MvpView

interface ISupplyChainDetailView:MvpView{
    fun getIndustryEnterpriseDetail(model: SupplyChainEnterpriseModel?)
}
