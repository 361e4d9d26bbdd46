/*
 * Receives SeeAgainPresenter's page of PaperSeeBean items with the echoed isRefresh flag, or a
 * failure signal.
 */
package com.teldatro.libshopreportmarket.iview

import com.teldatro.model.shopreportmarket.PaperSeeBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ISeeAgainView : MvpView {
    fun getSeeAgainResult(list: List<PaperSeeBean>, isRefresh: Boolean)
    fun getFailureResult()
}
