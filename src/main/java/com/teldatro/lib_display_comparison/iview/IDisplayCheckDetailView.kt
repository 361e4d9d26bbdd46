/*
 * Callbacks for a display check list: the parsed DisplayCheckBean on success, or error text when
 * loading fails.
 */
package com.teldatro.lib_display_comparison.iview

import com.teldatro.model.displaytask.DisplayCheckBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IDisplayCheckDetailView: MvpView {

    fun getDisPlayCheckList(data: DisplayCheckBean)

    fun getFailed(msg: String?)

}
