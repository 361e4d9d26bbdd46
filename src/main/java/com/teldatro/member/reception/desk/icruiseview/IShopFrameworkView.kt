/*
 * MVP view contract that returns a nullable ShopFrameworkModel list from getOrganizeByGroupId, or
 * signals an error.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.membership.ShopFrameworkModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IShopFrameworkView : MvpView {
    fun getOrganizeByGroupId(models: List<ShopFrameworkModel>?)
    fun getOrganizeByGroupIdError()
}
