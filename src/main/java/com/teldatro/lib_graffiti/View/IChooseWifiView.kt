/*
 * Declares no callbacks; only the base MvpView contract applies here.
 */
package com.teldatro.lib_graffiti.View

import com.teldatro.ui.base.mvp.view.MvpView

interface IChooseWifiView:MvpView {
}
