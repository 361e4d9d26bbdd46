/*
 * Presenter for IRenameDeviceView; it sends no requests and holds no state.
 */
package com.teldatro.lib_graffiti.Presenter

import com.teldatro.lib_graffiti.View.IRenameDeviceView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class RenameDevicePresenter : BaseMvpPresenter<IRenameDeviceView>() {
    override fun initialize() {
    }

}
