/*
 * Screen callback for the subordinate count load: a SubOrdinateCount on success, a message on
 * failure.
 */
package com.teldatro.lib_distribute_order.view

import com.teldatro.model.distributeorder.SubOrdinateCount
import com.teldatro.ui.base.mvp.view.MvpView

interface SubOrdinateTypeView : MvpView {
    fun getCountSuccess(data: SubOrdinateCount)
    fun getCountFail(msg: String)
}
