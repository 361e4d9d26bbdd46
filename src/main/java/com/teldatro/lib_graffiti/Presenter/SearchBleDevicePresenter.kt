/*
 * Presenter for ISearchBleDeviceView; it sends no requests and holds no state of its own.
 */
package com.teldatro.lib_graffiti.Presenter

import com.teldatro.lib_graffiti.View.ISearchBleDeviceView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class SearchBleDevicePresenter : BaseMvpPresenter<ISearchBleDeviceView>() {
    override fun initialize() {
    }


}
