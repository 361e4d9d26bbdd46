/*
 * Screen contract for the shop manage presenter: it receives a page of departments, the store tag
 * list, or a shop query error.
 */
package com.dallalix.teldatro.module.shop.iview

import com.teldatro.model.ungroup.Department
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IShopManageView : MvpView {

    fun onGetShops(departments: MutableList<out Department>?, isDown:Boolean)

    fun onGetTags(userShopTagModels: MutableList<out UserShopTagModel>?)

    fun onQueryError()
}
