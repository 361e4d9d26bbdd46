/*
 * Presenter with no requests and no state, bound to the base MvpView.
 */
package com.teldatro.reception.list.presenter

import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView

class MemberShipSnapPictureNewPresenter : BaseMvpPresenter<MvpView>() {

    override fun initialize() {
    }
}
