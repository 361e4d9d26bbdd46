/*
 * Declares one view method that receives an integer type together with a store plan bean.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.model.cruise.CruiseStorePlanBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICruiseStorePlanWebView : MvpView {


    fun getType(type: Int, bean: CruiseStorePlanBean)
}
