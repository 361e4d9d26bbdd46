/*
 * View callbacks for the clerk list screen: page one arrives through the refresh callback, later
 * pages through the load callback, and shop-top results or their errors through the last two.
 */
package com.teldatro.libmembermanage.icruiseview

import com.teldatro.model.membership.VipBo
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipClerkView : MvpView {
    fun getClerkListRefresh(list: List<VipBo>)

    /**
     * Receives only the page just fetched, so the view appends it to what it already shows.
     */
    fun getClerkListLoad(list: List<VipBo>)

    fun getClerkListError()

    fun getShopTop(shopListObj: ShopListObj)

    fun getSaveShopError(message: String)
}
