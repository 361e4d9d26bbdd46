/*
 * Presenter with no behaviour that fills the web view activity's MVP slot; initialize does
 * nothing.
 */
package com.dallalix.teldatro.ui.activity

import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView

class WebViewDataPushPresenter : BaseMvpPresenter<MvpView>() {
    override fun initialize() {}
}
