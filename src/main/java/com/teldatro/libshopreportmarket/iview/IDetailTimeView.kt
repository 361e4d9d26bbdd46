/*
 * Receives DetailTimePresenter's page of PaperPushBean items with the echoed isRefresh flag, or a
 * network-failure signal.
 */
package com.teldatro.libshopreportmarket.iview

import com.teldatro.model.shopreportmarket.PaperPushBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IDetailTimeView : MvpView {
    fun getTimeAxisResult(pushBeanList: List<PaperPushBean>, isRefresh: Boolean)
    fun getFailureResult()
}
