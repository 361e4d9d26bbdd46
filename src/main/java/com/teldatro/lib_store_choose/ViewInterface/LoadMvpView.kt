/*
 * Extends MvpView with dialogState; IStoreTagV2View builds on this base.
 */
package com.teldatro.lib_store_choose.ViewInterface

import com.teldatro.ui.base.mvp.view.MvpView

interface LoadMvpView : MvpView {
    fun dialogState(state: Boolean)
}
