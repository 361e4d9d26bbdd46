/*
 * An empty view contract that extends MvpView and adds nothing.
 */
package com.teldatro.lib_graffiti.View

import com.teldatro.ui.base.mvp.view.MvpView

interface IResertDeviceView : MvpView {
}
