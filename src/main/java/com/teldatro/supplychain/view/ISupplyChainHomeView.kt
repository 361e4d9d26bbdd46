/*
 * Callback a home screen implements to receive the supply-chain list.
 */
package com.teldatro.supplychain.view

import com.teldatro.supplychain.model.SupplyChainModel
import com.teldatro.ui.base.mvp.view.MvpView

interface ISupplyChainHomeView:MvpView{
    fun getSupplyChainList(supplyChainList: List<SupplyChainModel>)
}
