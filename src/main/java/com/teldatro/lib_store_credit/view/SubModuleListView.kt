/*
 * Callbacks that deliver a SubModule list, or a failure message when that list cannot be loaded.
 */
package com.teldatro.lib_store_credit.view

import com.teldatro.model.credit.SubModule
import com.teldatro.ui.base.mvp.view.MvpView

interface SubModuleListView : MvpView {
    fun getSubModuleListSuccess(subModules: List<SubModule>)

    fun getSubModuleListFail(msg: String)
}
