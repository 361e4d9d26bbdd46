/*
 * Callbacks that deliver a ModuleScore list, or a failure message when that list cannot be loaded.
 */
package com.teldatro.lib_store_credit.view

import com.teldatro.model.credit.ModuleScore
import com.teldatro.ui.base.mvp.view.MvpView

interface StoreCreditMainView : MvpView {

    fun getModuleScoreListSuccess(scoreList: List<ModuleScore>)

    fun getModuleScoreListFail(msg: String)
}
