/*
 * Single callback delivering a list of user shop tag models to the view.
 */
package com.teldatro.lib_store_choose.ViewInterface

import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.ui.base.mvp.view.MvpView

interface StoreListTagGroupView : MvpView {
    fun setList(list: List<UserShopTagModel>)
}
