/*
 * View callbacks for the suspected-clerk list and the shop-top lookup: each page comes with an
 * overall total, and every failure carries a message string.
 */
package com.teldatro.libmembermanage.icruiseview

import com.teldatro.model.membership.VipBo
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipDoubtClerkView : MvpView {
    /**
     * total is the count reported by the response model, passed with every page.
     */
    fun getDoubtClerkListRefresh(list: List<VipBo>, total: Int)

    fun getDoubtClerkListLoadMore(list: List<VipBo>, total: Int)

    /**
     * The message can be empty when the response gave none.
     */
    fun getDoubtClerkListError(errorMessage: String)

    fun getShopTop(shopListObj: ShopListObj)

    fun getSaveShopError(message: String)
}
