/*
 * Presenter for the recognize result view, with an empty initialize and no requests of its own.
 */
package com.teldatro.lib_good_mark.presenter

import com.teldatro.lib_good_mark.iview.IRecognizeResultView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class RecognizeResultPresenter : BaseMvpPresenter<IRecognizeResultView>() {

    override fun initialize() {
    }
}
