/*
 * Callbacks a category screen implements to receive a supply-chain list and a list of enterprise
 * search results.
 */
package com.teldatro.supplychain.view

import com.teldatro.supplychain.model.SupplyChainEnterpriseModel
import com.teldatro.supplychain.model.SupplyChainModel
import com.teldatro.ui.base.mvp.view.MvpView

interface ISupplyChainCategoryView:MvpView{
    fun getSupplyChainList(supplyChainList: List<SupplyChainModel>)
    fun searchResult(searchList: List<SupplyChainEnterpriseModel>)
}
