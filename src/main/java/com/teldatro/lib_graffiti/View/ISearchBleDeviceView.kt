/*
 * Adds no callbacks of its own beyond the base MvpView contract.
 */
package com.teldatro.lib_graffiti.View

import com.teldatro.ui.base.mvp.view.MvpView

interface ISearchBleDeviceView : MvpView {

}
