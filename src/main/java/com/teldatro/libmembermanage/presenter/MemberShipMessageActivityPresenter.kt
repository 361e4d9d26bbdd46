/*
 * Presenter for IMemberShipMessageActivityView that holds no state and does no work on
 * initialization.
 */
package com.teldatro.libmembermanage.presenter

import com.teldatro.libmembermanage.icruiseview.IMemberShipMessageActivityView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipMessageActivityPresenter : BaseMvpPresenter<IMemberShipMessageActivityView>() {
    override fun initialize() {

    }
}
