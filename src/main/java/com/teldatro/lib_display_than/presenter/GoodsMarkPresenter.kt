/*
 * A presenter with no requests and an empty initialize, bound to IGoodsMarkView.
 */
package com.teldatro.lib_display_than.presenter

import com.teldatro.lib_display_than.iview.IGoodsMarkView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class GoodsMarkPresenter : BaseMvpPresenter<IGoodsMarkView>() {
    override fun initialize() {

    }
}
