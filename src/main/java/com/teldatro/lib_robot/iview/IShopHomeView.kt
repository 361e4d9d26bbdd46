/*
 * Shop home callbacks for the dep-specific algorithm query: a nullable string result or an error.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IShopHomeView : MvpView {
    fun queryDepSpecificAlgoSuccess(data: String?)
    fun queryDepSpecificAlgoError(errorMessage: String?)
}
