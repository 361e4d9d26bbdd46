package com.teldatro.reception.list.icruiseview

import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Declares no methods of its own beyond those inherited from MvpView.
 */
interface IMemberShipModuleView : MvpView {
}
