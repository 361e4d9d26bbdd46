/*
 * View callbacks that receive either a loaded Shelf or a nullable failure message.
 */
package com.teldatro.lib_stockout_warn.iview

import com.teldatro.model.stockout.Shelf
import com.teldatro.ui.base.mvp.view.MvpView

interface IShelfView:MvpView {
    fun getShelfList(shelf: Shelf)
    fun getFailure(msg:String?)
}
