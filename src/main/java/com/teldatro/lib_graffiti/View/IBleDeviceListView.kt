/*
 * Declares no callbacks; the screen relies only on the base MvpView contract.
 */
package com.teldatro.lib_graffiti.View

import com.teldatro.ui.base.mvp.view.MvpView

interface IBleDeviceListView : MvpView {
}
