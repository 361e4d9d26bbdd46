/*
 * Binds IMoreInfoView to the base presenter; initialize does nothing and no requests are made
 * here.
 */
package com.dallalix.teldatro.ui.activity.presenter

import com.dallalix.teldatro.ui.activity.iview.IMoreInfoView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IMoreInfoPresenter : BaseMvpPresenter<IMoreInfoView>() {
    override fun initialize() {
    }
}
