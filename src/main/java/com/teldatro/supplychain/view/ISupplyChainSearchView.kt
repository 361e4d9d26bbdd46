/*
 * Callback a search screen implements to receive enterprise search results as a list.
 */
package com.teldatro.supplychain.view

import com.teldatro.supplychain.model.SupplyChainEnterpriseModel
import com.teldatro.ui.base.mvp.view.MvpView

interface ISupplyChainSearchView:MvpView{
    fun searchResult(searchList: List<SupplyChainEnterpriseModel>)
}
