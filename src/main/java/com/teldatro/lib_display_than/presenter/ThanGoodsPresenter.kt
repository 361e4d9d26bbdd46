/*
 * A presenter with no requests and an empty initialize, bound to IThanGoodsView.
 */
package com.teldatro.lib_display_than.presenter

import com.teldatro.lib_display_than.iview.IThanGoodsView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ThanGoodsPresenter : BaseMvpPresenter<IThanGoodsView>() {
    override fun initialize() {

    }
}
