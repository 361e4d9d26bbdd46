/*
 * Callback contract for an organization and shop chooser screen. Load results arrive with an
 * isSuccess flag and nullable data or error text, so implementers should check the flag before
 * reading the data. The other members ask the view to refresh one row by position, refresh the
 * whole adapter, or merge child orgs under a parent. onRefreshShopFavorStatus also passes the
 * nullable ImageButton that the view should update.
 */
package com.teldatro.lib_store_choose.ViewInterface

import android.widget.ImageButton

import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.base.mvp.view.MvpView

interface IStoreOrgChooseView : MvpView {
    fun onGetAllShopsByOrgId(
        isSuccess: Boolean,
        favorShops: List<FavorShop>?,
        org: StoreOrg?,
        fromMulit: Boolean
    )

    fun onGetDeviceList(
        isSuccess: Boolean,
        errorMsg: String?,
        shopList: List<FavorShop>?
    )

    fun onGetOrganizesTree(
        isRefresh: Boolean,
        id: String?,
        result: String?,
        isSuccess: Boolean,
        errorMsg: String?
    )

    fun onRefreshShopData(position: Int)

    fun onRefreshAdapter()

    fun onCombineData(
        storeOrgs: MutableList<StoreOrg>,
        superOrg: StoreOrg
    )

    fun onRefreshShopFavorStatus(
        isSuccess: Boolean,
        isFavor: Boolean,
        mIb: ImageButton?
    )

    fun onRefreshDevice(position: Int)

    fun onRefreshFavorChange(position: Int)
}
