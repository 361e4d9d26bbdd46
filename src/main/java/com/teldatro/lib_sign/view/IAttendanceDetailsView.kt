/*
 * Callbacks for shift sign display data and for the work-confirmation result, each given with an
 * int state.
 */
package com.teldatro.lib_sign.view

import com.teldatro.ui.base.mvp.view.MvpView

interface IAttendanceDetailsView : MvpView {

    fun doGetShiftSignShowResult(state:Int,data: Any?)
    fun confirmWorkResult(state: Int, result: String?)
}
