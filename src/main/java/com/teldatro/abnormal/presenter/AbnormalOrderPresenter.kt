/*
 * Presenter bound to a plain MvpView whose initialize hook does no work.
 */
package com.teldatro.abnormal.presenter

import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView

class AbnormalOrderPresenter : BaseMvpPresenter<MvpView>() {

    override fun initialize() {

    }

}
