/*
 * MVP view contract with one success callback taking a nullable ShopCategory list and one error
 * callback that takes no arguments.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.ungroup.ShopCategory
import com.teldatro.ui.base.mvp.view.MvpView

interface IMeberReceptionDeskShopView : MvpView {
    fun getEnterpriseTags(shopCategories: List<ShopCategory>?)
    fun getEnterpriseTagsError()
}
