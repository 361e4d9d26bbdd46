/*
 * Declares a view that receives either a suggestion bean or a non-null failure message.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.model.cruise.CruiseBartenderDviceBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICruiseBartenderDviceView : MvpView {

    fun getSuggest(bean: CruiseBartenderDviceBean)

    fun getFailure(msg: String)

}
