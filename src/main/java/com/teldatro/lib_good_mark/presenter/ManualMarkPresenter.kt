/*
 * Presenter for the manual marking view; it holds no state and sends no requests.
 */
package com.teldatro.lib_good_mark.presenter

import com.teldatro.lib_good_mark.iview.IManualMarkView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ManualMarkPresenter : BaseMvpPresenter<IManualMarkView>() {

    override fun initialize() {
    }

}
