/*
 * View callbacks that receive a shop detection log bean, or a failure message.
 */
package com.teldatro.lib_shop_detective.view

import com.teldatro.model.detective.ShopDetectLogBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ShopDetectView : MvpView {

    fun getDetectLogFail(msg: String?)
    fun getDetectLogSuccess(bean: ShopDetectLogBean?)

}
