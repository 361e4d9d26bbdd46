/*
 * Presenter bound to IFeedbackView whose initialize does nothing, so it issues no requests.
 */
package com.dallalix.teldatro.ui.activity.presenter

import com.dallalix.teldatro.ui.activity.iview.IFeedbackView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class FeedbackPresenter :

        BaseMvpPresenter<IFeedbackView>() {

    override fun initialize() {
    }

}
