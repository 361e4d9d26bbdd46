/*
 * Callbacks that deliver a list of ModuleProperty items, or a failure message when loading them
 * fails.
 */
package com.teldatro.lib_store_credit.view

import com.teldatro.model.credit.ModuleProperty
import com.teldatro.ui.base.mvp.view.MvpView

interface CreditDetailView : MvpView {
    fun getPropertyListSuccess(property: List<ModuleProperty>)

    fun getPropertyListFail(msg: String)
}
