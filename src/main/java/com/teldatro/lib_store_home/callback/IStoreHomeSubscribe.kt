/*
 * View for module subscription: a presenter reports whether saving parent menus, menus and the
 * user's chosen modules succeeded, and delivers the full and selected module lists for the window.
 */
package com.teldatro.lib_store_home.callback

import com.teldatro.lib_store_home.model.CommonModule
import com.teldatro.ui.base.mvp.view.MvpView

interface IStoreHomeSubscribe : MvpView {

    fun onSaveParentMenu(isSuccess: Boolean)

    fun onSaveMenu(isSuccess: Boolean)

    // 更新视窗所需内容
    fun getShopModulesSuccess(
        allModules: List<CommonModule>?,
        myModules: List<CommonModule>?
    )

    // 保存用户选择模块后
    fun onSaveModules(isSuccess: Boolean)
}
